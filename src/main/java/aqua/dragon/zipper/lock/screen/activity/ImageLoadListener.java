package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The load callback ignores the image, so icons are only preloaded.
 */
class ImageLoadListener extends com.a.a.b.f.d {
    final LoadRemoteDataTask task;
    ImageLoadListener(LoadRemoteDataTask task) {
        super();
        this.task = task;
    }
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
