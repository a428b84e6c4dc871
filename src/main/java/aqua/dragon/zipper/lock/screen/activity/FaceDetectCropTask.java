/*
 * Picks a starting crop rectangle for the crop activity's bitmap, using face detection when
 * enabled. run() makes a copy of the bitmap at most 256 px wide and may run Android's FaceDetector
 * on it. It then posts a FaceCropRunnable that holds this task to the activity's UI handler.
 * cropToFace and cropCenter build a CropHighlight and add it to the image view. Both read scale
 * and imageMatrix, which run() sets, so they only give correct results after run() has finished.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import aqua.dragon.zipper.lock.screen.crop.CropHighlight;

class FaceDetectCropTask implements Runnable {
    /**
     * Before run() this is the downscale factor. run() then replaces it with its reciprocal, which
     * maps detector coordinates back to full-size pixels. For a 1024 px wide bitmap it is 0.25
     * during scaling and 4 afterwards.
     */
    float scale;
    Matrix imageMatrix;
    /**
     * findFaces fills at most faces.length entries, so up to three faces are reported.
     */
    FaceDetector.Face[] faces;
    /**
     * Stays 0 when detection is skipped because the bitmap is null or face detection is off.
     */
    int faceCount;
    final CropImageActivity cropActivity;

    FaceDetectCropTask(CropImageActivity activity) {
        cropActivity = activity;
        scale = 1;
        faces = new FaceDetector.Face[3];
    }

    final void cropToFace(FaceDetector.Face face) {
        PointF pointMidPoint = new PointF();
        // The box half-size is twice the scaled eye distance. Eyes 20 px apart in the small copy
        // with scale 4 give (int)80 * 2 = 160, so inset(-160) produces a 320 px square around the
        // midpoint.
        int length = (int) (face.eyesDistance() * scale) * 2;
        face.getMidPoint(pointMidPoint);
        pointMidPoint.x *= scale;
        pointMidPoint.y *= scale;
        int faceMidX = (int) pointMidPoint.x;
        int faceMidY = (int) pointMidPoint.y;
        CropHighlight cropHighlightView = new CropHighlight(cropActivity.imageView);
        int imageWidth = cropActivity.bitmap.getWidth();
        int imageHeight = cropActivity.bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, imageWidth, imageHeight);
        RectF faceRect = new RectF(faceMidX, faceMidY, faceMidX, faceMidY);
        faceRect.inset(-length, -length);
        // Each overflow is fixed by shrinking all four sides by the same amount, so the box stays
        // square and centred on the face. With left = -30, inset(30, 30) moves left to 0 and pulls
        // the other sides in by 30.
        if (faceRect.left < 0) {
            faceRect.inset(-faceRect.left, -faceRect.left);
        }
        if (faceRect.top < 0) {
            faceRect.inset(-faceRect.top, -faceRect.top);
        }
        if (faceRect.right > imageRect.right) {
            faceRect.inset(faceRect.right - imageRect.right, faceRect.right
                    - imageRect.right);
        }
        if (faceRect.bottom > imageRect.bottom) {
            faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom
                    - imageRect.bottom);
        }
        // The last argument is true only when both aspect values are non-zero, meaning the crop
        // keeps a fixed aspect ratio.
        cropHighlightView.setup(imageMatrix, imageRect, faceRect, cropActivity.circleCrop,
                cropActivity.aspectX != 0 && cropActivity.aspectY != 0);
        cropActivity.imageView.addHighlight(cropHighlightView);
    }

    final void cropCenter() {
        CropHighlight cropHighlightView = new CropHighlight(cropActivity.imageView);
        int imageWidth = cropActivity.bitmap.getWidth();
        int imageHeight = cropActivity.bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, imageWidth, imageHeight);
        // The crop starts as a square of four fifths of the shorter side and is then narrowed to
        // the aspect ratio. For 1000x800 at 16:9 the width is 640 and the height is 640 * 9 / 16 =
        // 360. That gives left 180 and top 220.
        int iCropWidth = Math.min(imageWidth, imageHeight) * 4 / 5;
        int iCropHeight = iCropWidth;
        if (cropActivity.aspectX != 0 && cropActivity.aspectY != 0) {
            if (cropActivity.aspectX > cropActivity.aspectY) {
                iCropHeight = iCropHeight * cropActivity.aspectY / cropActivity.aspectX;
            } else {
                iCropWidth = iCropWidth * cropActivity.aspectX / cropActivity.aspectY;
            }
        }
        int left = (imageWidth - iCropWidth) / 2;
        int top = (imageHeight - iCropHeight) / 2;
        RectF cropRect = new RectF(left, top, left + iCropWidth, top
                + iCropHeight);
        cropHighlightView.setup(imageMatrix, imageRect, cropRect, cropActivity.circleCrop,
                cropActivity.aspectX != 0 && cropActivity.aspectY != 0);
        // Earlier highlights are cleared here so only the centred box remains. cropToFace does not
        // clear them, so repeated calls to it add up.
        cropActivity.imageView.cropAreas.clear();
        cropActivity.imageView.addHighlight(cropHighlightView);
    }

    private Bitmap createScaledBitmap() {
        Bitmap bitmap;
        if (cropActivity.bitmap == null) {
            bitmap = null;
        } else {
            // Only the width is checked, so an image 256 px wide or narrower keeps scale 1. A null
            // bitmap returns null, and run() then skips detection.
            if (cropActivity.bitmap.getWidth() > 256) {
                scale = 256.0F / cropActivity.bitmap.getWidth();
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // The scale matrix with filtering gives a smoothed, smaller copy. If createBitmap
            // hands back the source itself, run() will not recycle it.
            bitmap = Bitmap.createBitmap(cropActivity.bitmap, 0, 0, cropActivity.bitmap.getWidth(),
                    cropActivity.bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    @Override
    public void run() {
        // The view's current image matrix is captured here so that highlights created later map
        // image coordinates through it.
        imageMatrix = cropActivity.imageView.getImageMatrix();
        Bitmap bitmapCopy = createScaledBitmap();
        // From here on scale converts downsampled coordinates to full-size ones.
        scale = 1.0F / scale;
        if (bitmapCopy != null && cropActivity.detectFaces) {
            FaceDetector faceDetector = new FaceDetector(bitmapCopy.getWidth(),
                    bitmapCopy.getHeight(), faces.length);
            faceCount = faceDetector.findFaces(bitmapCopy, faces);
        }
        // Only a separate copy is recycled, since the activity still uses its own bitmap.
        // Detection results are plain coordinates and do not need the copy.
        if (bitmapCopy != null && bitmapCopy != cropActivity.bitmap) {
            bitmapCopy.recycle();
        }
        // Posting to the activity's UI handler moves the highlight work off this thread.
        cropActivity.uiHandler.post(new FaceCropRunnable(this));
    }
}
