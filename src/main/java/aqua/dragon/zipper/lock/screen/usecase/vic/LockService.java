/*
 * Background service that opens the lvsat activity on each start command and on screen-off
 * broadcasts, and turns the system keyguard off only when the device has no secure lock. onCreate
 * registers the screen-off receiver, onStartCommand launches the activity and updates the
 * keyguard, and onDestroy unregisters the receiver and turns the keyguard back on. START_STICKY
 * asks the system to restart the service after it is killed, which delivers a null intent.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import aqua.dragon.zipper.lock.screen.usecase.lvsat;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.KeyguardHelper;

public class LockService extends Service {
    private final String tag = "qutsd";

    private int startId = 0;
    Context context = null;
    /**
     * Created in the field initializer, so it is never null and the unregister branch runs on
     * every destroy.
     */
    private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    private KeyguardManager keyguardManager = null;
    /**
     * One KeyguardLock is created per service instance and reused, so reenableKeyguard acts on the
     * same lock that was disabled.
     */
    private KeyguardManager.KeyguardLock keyguardLock = null;

    private void setScreenOffListening(boolean state) {
        if(state) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenOffReceiver, filter);
        } else {
            if(screenOffReceiver != null) {
                unregisterReceiver(screenOffReceiver);
            }
        }
    }

    public LockService() { }

    @Override
    public void onCreate() {
        super.onCreate();
        // ScreenOffReceiver reads this field to build its intents.
        context = this;
        setScreenOffListening(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        // A null intent comes from a sticky restart; no activity is launched then, but the
        // keyguard state is still updated.
        if(intent != null) {
            startLockScreen();
        } else {
            Log.d(tag, "qutsd onStartCommand intent NOT existed");
        }

        updateKeyguard();

        return START_STICKY;
    }

    private void updateKeyguard() {
        acquireKeyguardManager();
        KeyguardHelper helper = KeyguardHelper.getInstance(context);
        boolean isSecure = helper.isDeviceSecure();
        // Devices with a PIN, pattern or password keep the system keyguard enabled.
        if(!isSecure) {
            setKeyguardDisabled(true);
        } else {
            setKeyguardDisabled(false);
        }
    }

    private void acquireKeyguardManager() {
        if(keyguardManager != null) {
            keyguardManager = null;
        }

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if(keyguardManager != null) {
            if(keyguardLock == null) {
                // Uses the string value of KEYGUARD_SERVICE as the lock's tag.
                keyguardLock = keyguardManager.newKeyguardLock(Context.KEYGUARD_SERVICE);
            }
        }
    }

    private void setKeyguardDisabled(boolean state) {
        if(!state) {
            if(keyguardLock != null) {
                keyguardLock.reenableKeyguard();
            }
        } else {
            if(keyguardManager != null) {
                // acquireKeyguardManager sets keyguardLock whenever keyguardManager is non-null,
                // so checking the manager here also covers the lock.
                keyguardLock.disableKeyguard();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onDestroy() {
        setScreenOffListening(false);
        // Turns the system keyguard back on so the normal lock screen returns once this service
        // stops.
        setKeyguardDisabled(false);
    }

    final void startLockScreen() {
        Intent lockscreen = new Intent(context, lvsat.class);
        // An activity started from a service context needs NEW_TASK because there is no existing
        // task to join.
        lockscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(lockscreen);
    }
}
