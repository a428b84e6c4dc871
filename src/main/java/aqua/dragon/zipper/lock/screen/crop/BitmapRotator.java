/*
 * Static bitmap and UI helpers for the crop screen. cropBitmap fits an image to an exact output
 * size in one of two ways: it centers the image unscaled on a blank canvas, or it scales the image
 * to cover the output and cuts out the center. rotate and getDisplayRotation turn rotations into
 * rotated bitmaps and degree values. runWithProgress shows a modal progress dialog and runs a job
 * on a new thread through BackgroundTask, which has the dialog dismissed through the given handler
 * once the job ends, even if it throws.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Surface;

import java.io.Closeable;

public class BitmapRotator
{
    private static final String TAG = "db.Util";
    
    /**
     * The private constructor keeps the class static-only.
     */
    private BitmapRotator(){}
    
    
    //////////////////////////////////////////////////////////////////////////
    //
    // drawing utilities
    //
    //////////////////////////////////////////////////////////////////////////
    
    /**
     * Crop bitmap to the required output size
     * 
     * @param matrix matrix used to scale the bitmap
     * @param bitmap image to crop
     * @param outputX width of output crop rect
     * @param outputY height of output crop rect
     * @param scale false to center a bitmap smaller than the output
     *              instead of scaling it
     * @return the cropped bitmap
     */
    public static Bitmap cropBitmap(
        Matrix matrix, Bitmap bitmap, 
        int outputX, int outputY, 
        boolean scale) 
    {
        // We are going to scale bitmap to outputX & outputY and crop at the
        // center if scaledX or scaledY is out of bound.
        // 
        int scaledWidth = outputX;
        int scaledHeight = outputY;
        int diffWidth = bitmap.getWidth() - scaledWidth;
        int diffHeight = bitmap.getHeight() - scaledHeight;
        
        // baseOnWidth is true only when scaling is off and the bitmap is smaller than the output
        // in at least one dimension. In that case the image is drawn unscaled, centered on a
        // transparent ARGB_8888 canvas of the output size.
        boolean baseOnWidth = !scale && (diffWidth < 0 || diffHeight < 0); 
        
        Bitmap output = null;
        if (baseOnWidth)
        {
            output = Bitmap.createBitmap(
                scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            int left = Math.max(0, diffWidth / 2);
            int top = Math.max(0, diffHeight / 2);
            int right = Math.min(scaledWidth, bitmap.getWidth()) + left;
            int bottom = Math.min(scaledHeight, bitmap.getHeight()) + top;
            Rect src = new Rect(left, top, right, bottom);

            // Worked example: a 100x50 bitmap into 200x200 gives diffs of -100 and -150, so src is
            // the whole 0,0,100,50 and dest is 50,75,150,125. If one side is larger, say 300 wide,
            // src keeps only its middle 200 (50..250) and dest spans the full width.
            int dstLeft = (scaledWidth - src.width()) / 2;
            int dstTop = (scaledHeight - src.height()) / 2;
            int dstRight = scaledWidth - dstLeft;
            int dstBottom = scaledHeight - dstTop;
            Rect dest = new Rect(dstLeft, dstTop, dstRight, dstBottom);
            canvas.drawBitmap(bitmap, src, dest, null);
        }
        else 
        {
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // widthRatio is true when the bitmap is relatively wider than the output. The bitmap
            // is then scaled to the output height and its width overflows; otherwise it is scaled
            // to the width and its height overflows. Either way the result covers the output.
            boolean widthRatio = bitmapWidth / bitmapHeight 
                              > (float) scaledWidth / scaledHeight;

            if (widthRatio) 
            {
                float scale_factor = scaledHeight / bitmapHeight;
                // A factor from 0.9 to 1.0 skips scaling, and the bitmap, at most about 11% larger
                // on the matched side, is only center-cropped. For example, 210x210 into 200x200
                // gives 0.952 and a 200x200 cut at 5,5. setScale overwrites the caller's matrix,
                // while the null only clears the local reference.
                if (scale_factor < 0.9F || scale_factor > 1.0F) 
                {
                    matrix.setScale(scale_factor, scale_factor);
                }
                else
                    matrix = null;
            } 
            else 
            {
                float scale_factor = scaledWidth / bitmapWidth;
                if (scale_factor < 0.9F || scale_factor > 1.0F)
                {
                    matrix.setScale(scale_factor, scale_factor);
                }
                else
                    matrix = null;
            }

            Bitmap origin = bitmap;
            if (matrix != null) 
            {
                // Example: 400x300 into 200x200 counts as wider, so the factor is 200/300, about
                // 0.667, and the filtered copy is roughly 267x200.
                bitmap = Bitmap.createBitmap(
                    bitmap, 
                    0, 0, 
                    bitmap.getWidth(), bitmap.getHeight(),
                    matrix, 
                    true);
            }
            

            // The offsets are clamped to zero. With the 267x200 copy, left is 33 and top is 0,
            // cutting out the middle 200x200.
            int left = Math.max(0, bitmap.getWidth() - scaledWidth) / 2;
            int top = Math.max(0, bitmap.getHeight() - scaledHeight) / 2;
            output = Bitmap.createBitmap(
                bitmap, 
                left, top, 
                scaledWidth, scaledHeight);
            // Only the intermediate scaled copy is recycled; the caller's bitmap is left intact.
            if (bitmap != origin)
                bitmap.recycle();
        }
        
        return output;
    }
    
    
    //////////////////////////////////////////////////////////////////////////
    //
    // I/O utilities
    //
    //////////////////////////////////////////////////////////////////////////
    public static void closeQuietly(Closeable c)
    {
        // Null is ignored, and any Throwable thrown by close is swallowed.
        if (c == null) return;
        try
        {
            c.close();
        }
        catch(Throwable ignored) {}
    }
    
    
    //////////////////////////////////////////////////////////////////////////
    //
    // MonitoredActivity extensions
    //
    //////////////////////////////////////////////////////////////////////////
    public static void runWithProgress(final MonitoredActivity activity,
            final String title, final String message,
            final Runnable job, final Handler handler)
    {
        // The dialog is indeterminate and not cancelable. BackgroundTask registers itself on the
        // activity so the dialog hides on stop, shows again on start and is dismissed on destroy.
        ProgressDialog progress = ProgressDialog.show(
            activity, title, message, true, false);
        
        // The job runs on a fresh thread, and dismissal is posted to handler, so the dialog closes
        // on that handler's thread after the job returns or throws.
        new Thread(new BackgroundTask(
            activity, job, progress, handler)).start();
    }
    
    
    //////////////////////////////////////////////////////////////////////////
    //
    // Bitmap utilities
    //
    //////////////////////////////////////////////////////////////////////////
    static public BitmapFactory.Options newDecodeOptions()
    {
        // Returns a fresh default Options on each call, so callers can set fields without
        // affecting one another.
        return new BitmapFactory.Options();
    }
    
    static public Bitmap rotate(Bitmap bitmap, float degree)
    {
        Matrix m = new Matrix();
        // postRotate turns about the origin, and createBitmap with the matrix sizes the result to
        // the rotated bounds, so 90 or 270 degrees swap width and height.
        m.postRotate(degree);
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), m, true);
    }
    
    
    static public int getDisplayRotation(Activity activity) 
    {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: return 0;
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
        }
        // Any value other than the four Surface constants falls back to 0.
        return 0;
    }
    
    
}
