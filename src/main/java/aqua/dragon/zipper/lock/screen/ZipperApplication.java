package aqua.dragon.zipper.lock.screen;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises the image loader once for the whole app; every load fails until this is done.
 */
public class ZipperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so every screen can call ImageLoader.getInstance()
        // straight away.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
