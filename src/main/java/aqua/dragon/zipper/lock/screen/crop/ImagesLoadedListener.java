/*
 * Receives the decoded bitmaps, keyed by asset file name, when loading finishes.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImagesLoadedListener {
    void onBitmapsLoaded(Map<String, Bitmap> bmpData);
}
