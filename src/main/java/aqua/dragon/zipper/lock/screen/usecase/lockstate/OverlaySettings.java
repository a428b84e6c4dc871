package aqua.dragon.zipper.lock.screen.usecase.lockstate;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class OverlaySettings {
    private static OverlaySettings instance = null;
    private Context context = null;

    private OverlaySettings(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized, and the context from the first call is kept for every later call,
     * whichever context later callers pass.
     */
    public static OverlaySettings getInstance(Context context) {
        if(instance == null) {
            instance = new OverlaySettings(context);
        }
        return instance;
    }

    /**
     * Whether the overlay may take the system error window type, which shows above the lock
     * screen: the system allows it before Android O, from M only with the overlay permission.
     */
    public boolean isOverlayCompat() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false;
        }
        // Below M overlays need no runtime grant, so the permission is checked only from M up to
        // O.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
