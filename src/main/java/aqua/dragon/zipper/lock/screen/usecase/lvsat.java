/*
 * Activity that shows full screen over the keyguard and inflates the lock screen layout. It then
 * starts the qutsdV service with the display's pixel size and records in LockManager whether soft
 * keys are shown. It closes itself by sending a message to its static FinishHandler, except when
 * soft keys are shown and the device is not secure. Setup errors in onCreate are only logged, so a
 * failure leaves the activity open with whatever had been set up.
 */
package aqua.dragon.zipper.lock.screen.usecase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.KeyguardHelper;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockController;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockManager;
import aqua.dragon.zipper.lock.screen.usecase.vic.qutsdV;

public class lvsat extends Activity {

    private static final String TAG = "lvsat";

    private RelativeLayout mainLayout = null;
    /**
     * Static, and set to the activity itself in onCreate; KeyguardHelper.getInstance receives it.
     */
    private static Context appContext = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            appContext = lvsat.this;
            // Must be set before startLockService, which posts to it. Each onCreate replaces the
            // static instance.
            handler = new FinishHandler(this);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            initLayout();

            startLockService();

        }
        catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /**
     * Public and static, so other classes can post to close the newest instance; it is null until
     * the first onCreate.
     */
    public static FinishHandler handler = null;

    final void finishActivity() {
        finish();
    }

    private void initLayout() {
        setContentView(R.layout.activity_lockscreen);
        mainLayout = (RelativeLayout) findViewById(R.id.lockscreen_main_layout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void startLockService() {
        // STATUS is 1 for a secure device and 0 otherwise.
        int STATUS = 1;

        boolean isDeviceSecure = KeyguardHelper.getInstance(appContext).isDeviceSecure();

        if (!isDeviceSecure) {
            STATUS = 0;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        Intent lockScreenIntent = new Intent(lvsat.this,qutsdV.class);
        lockScreenIntent.putExtra("WIDTH", width);
        lockScreenIntent.putExtra("HEIGHT", height);
        startService(lockScreenIntent);

        boolean hasSoftKey = KeyguardHelper.getInstance(appContext).isSoftKeyShown(this);
        LockManager.setFlag(LockController.SOFT_KEY_FLAG, hasSoftKey);

        // Outcomes: with no soft key the activity finishes; with a soft key and a secure device it
        // also finishes. Only a soft key together with an insecure device keeps it open.
        if (!hasSoftKey)
            handler.sendEmptyMessage(0);

        else if (hasSoftKey && STATUS ==1)
            handler.sendEmptyMessage(0);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
