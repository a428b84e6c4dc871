/*
 * Lazily creates one shared helper that answers questions about the device's lock and window
 * state: whether the keyguard is protected by a credential, the status bar height in pixels, and a
 * soft-keyboard check on an activity's content view. The first getInstance call fixes the stored
 * context, and later calls ignore their argument.
 */
package aqua.dragon.zipper.lock.screen.usecase.lockstate;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;

public class KeyguardHelper {
    private static KeyguardHelper instance = null;
    private Context context = null;
    
    /**
     * Keeps the application context rather than the caller's, so the cached singleton does not
     * hold an activity alive.
     */
    private KeyguardHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    private KeyguardHelper() {
        this.context = null;
    }

    public static KeyguardHelper getInstance(Context context) {
        if(instance == null) {
            if(context != null) {
                instance = new KeyguardHelper(context);
            } else {
                // With no context the helper stores null, and because the instance is cached,
                // later calls that pass a real context still get this same object.
                instance = new KeyguardHelper();
            }
        }
        return instance;
    }

    public boolean isDeviceSecure() {
        // Returns false when the keyguard service cannot be obtained.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if(km != null) {
            return km.isKeyguardSecure();
        }
        return false;
    }


    public boolean isSoftKeyShown(Context activityContext) {
        // A one-element array lets the layout listener write its result back into this method's
        // local state.
        final boolean[] isSoftKeyShown = {false};
        final View contentView = ((Activity)activityContext).getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyLayoutListener(this, contentView, isSoftKeyShown));
        return isSoftKeyShown[0];
    }

    public int getStatusBarHeight() {
        int height = 0;
        // Looks the platform's status_bar_height dimension up by name; an id of 0 means it was not
        // found, so the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }
}
