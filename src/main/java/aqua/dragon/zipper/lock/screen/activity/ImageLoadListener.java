/*
 * Image loading callback passed for each app icon that LoadRemoteDataTask preloads; its completion
 * callback is empty, so this class never uses a loaded image.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final LoadRemoteDataTask task;
    ImageLoadListener(LoadRemoteDataTask task) {
        super();
        this.task = task;
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
