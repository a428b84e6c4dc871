/*
 * Splash screen that loads the bundled zipper and pendant bitmaps before opening settings.
 * onCreate stores a native string in launchKey and starts LoadImagesTask with this activity as the
 * listener. onBitmapsLoaded fills AppConstants with 48 pendant and 26 zipper bitmaps by file name,
 * then opens settings through OpenSettingsRunnable after 1000 ms. Back is ignored meanwhile.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.crop.ImagesLoadedListener;
import aqua.dragon.zipper.lock.screen.crop.LoadImagesTask;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;

import java.util.ArrayList;
import java.util.Map;

public class SplashActivity extends Activity implements ImagesLoadedListener {

    final int splashDelayMs = 1000;
    public static String launchKey;

    //Called when activity is first created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchKey = hbdvygksdbkgsdfop();
        setContentView(R.layout.activity_splash);
        try {
            // If the task fails to start, only a toast is shown. Nothing else schedules the next
            // screen, so the splash stays up.
            new LoadImagesTask(this).execute();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Try After Sometime.", Toast.LENGTH_SHORT).show();
        }
    }

    private void startDelayedMain() {
        // The Handler posts to the looper of the creating thread. OpenSettingsRunnable receives
        // this activity.
        new Handler().postDelayed(new OpenSettingsRunnable(this), splashDelayMs);
    }

    public static native String hbdvygksdbkgsdfop();

    static {
		System.loadLibrary("uydsftuisduif");
    }

    @Override
    public void onBackPressed() {
        // back is ignored while the splash screen is shown
    }

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> imagesMap) {
        // initially initialize default image list
        AppConstants.pendantBitmaps = new ArrayList<>();
        AppConstants.zipperBitmaps = new ArrayList<>();
        for (int i = 1; i <= 48; i++) {
            // A missing file name makes Map.get return null, which is still added, so the list
            // always holds 48 entries.
            AppConstants.pendantBitmaps.add(imagesMap.get("icon_pendant" + i + ".png"));
        }
        for (int i = 1; i <= 26; i++) {
            AppConstants.zipperBitmaps.add(imagesMap.get("icon_zipper" + i + ".png"));
        }
        startDelayedMain();
    }
}
