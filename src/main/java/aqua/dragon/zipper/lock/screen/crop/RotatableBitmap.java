/*
 * Pairs a Bitmap with a rotation in degrees and derives its displayed size and the Matrix that
 * draws it rotated about its centre.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatableBitmap {
    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
    }

    public RotatableBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Only this constructor reduces modulo 360: 450 becomes 90, and −90 stays −90. setRotation
        // stores its value unchanged.
        this.rotation = rotation % 360;
    }

    private Bitmap bitmap;
    private int rotation;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Moves the bitmap's centre to the origin, rotates, then moves to the centre of the displayed
     * size. A 100×50 bitmap at 90 degrees is shifted by −50,−25 and then by 25,50, so it fills
     * 0..50 by 0..100.
     */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            // Translate the bitmap to the origin
            matrix.preTranslate(
                    -(bitmap.getWidth() / 2),
                    -(bitmap.getHeight() / 2));
            // Rotate the bitmap
            matrix.postRotate(rotation);
            // Translate the bitmap back to the center
            matrix.postTranslate(
                    getDisplayWidth() / 2,
                    getDisplayHeight() / 2);
        }
        return matrix;
    }

    public boolean isSwapped() {
        // True for odd multiples of 90: 270 gives 3 and −90 gives −1, both true, while 180 and 45
        // give false.
        return ((rotation / 90) % 2) != 0;
    }

    public int getDisplayHeight() {
        return (isSwapped())
                ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getDisplayWidth() {
        return (isSwapped())
                ? bitmap.getHeight() : bitmap.getWidth();
    }

    /**
     * Nulls the field so a second call does nothing.
     */
    public void recycle() {
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public static final String TAG = "RotateBitmap";
}
