/*
 * Starts and stops the lock screen machinery through one shared controller. enable sets up the
 * preference store and then starts LockService, while disable stops the qutsdV service before
 * LockService. The first forActivity call fixes the stored context.
 */
package aqua.dragon.zipper.lock.screen.usecase.lockstate;

import android.content.Context;
import android.content.Intent;

import aqua.dragon.zipper.lock.screen.usecase.vic.LockService;
import aqua.dragon.zipper.lock.screen.usecase.vic.qutsdV;

public class LockController {
    public static final String LOCK_FLAG = "ISLOCK";
    public static final String SOFT_KEY_FLAG = "ISSOFTKEY";

    private static LockController instance = null;
    private Context context = null;
    /**
     * Stores the context exactly as passed, unlike KeyguardHelper, which switches to the
     * application context.
     */
    private LockController(Context context) { this.context = context; }
    private LockController() { this.context = null; }

    public static LockController forActivity(Context context) {
        if(instance == null) {
            if(context != null) {
                instance = new LockController(context);
            } else {
                instance = new LockController();
            }
        }
        return instance;
    }

    public void enable() {
        // init has to run before the service starts so that LockManager reads and writes reach the
        // LOCKSCREEN preferences instead of being skipped.
        LockManager.init(context);
        Intent lockService = new Intent(context, LockService.class);
        context.startService(lockService);

    }
    public void disable() {
        // Stopping a service that is not running has no effect, so disable can be called in any
        // state.
        Intent slideOverlay = new Intent(context, qutsdV.class);
        context.stopService(slideOverlay);
        Intent lockService = new Intent(context, LockService.class);
        context.stopService(lockService);
    }
}
