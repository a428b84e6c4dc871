/*
 * Contract for handing one finished Bitmap to whoever is waiting for it.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bmp);
}
