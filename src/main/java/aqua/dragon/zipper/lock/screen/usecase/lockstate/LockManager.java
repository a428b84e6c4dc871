/*
 * Wraps one shared SharedPreferences file named LOCKSCREEN behind static getters and setters. init
 * must be called first; until then writes are dropped, boolean reads return false and string reads
 * return the key's default. Reading a missing key first stores its default, so the key exists
 * afterwards.
 */
package aqua.dragon.zipper.lock.screen.usecase.lockstate;

import android.content.Context;
import android.content.SharedPreferences;

public class LockManager {
    private static final String PREFS_NAME = "LOCKSCREEN";

    /*
     * GLobal SharedPreferences value
     */
    private static SharedPreferences prefs = null;

    //Initialize
    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    //GET VALUE FROM SHARED PREFS
    public static String getStringPref(LockKey key) {
        // contains checks key.name() while the write uses toString(); these match because LockKey
        // does not override toString.
        if(prefs != null && !prefs.contains(key.name())) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key.toString(), key.getValue());
            // commit writes synchronously, so the default is stored before the value is read back.
            editor.commit();
        }
        // For example, after init the first read of INIT stores "null" under "INIT" and returns
        // "null".
        return prefs != null ? prefs.getString(key.toString(), "null") : key.getValue();
    }

    //PUT VALUE TO SHARED PREFS
    public static void putStringPref(LockKey key, String item) {
        if(prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key.toString(), item);
            editor.commit();
        }
    }

    public static void setFlag(String key, boolean item) {
        // A null key or an uninitialized store makes this a silent no-op.
        if(key != null && prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, item);
            editor.commit();
        }
    }

    public static boolean getBoolean(String key) {
        if(prefs != null && !prefs.contains(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, false);
            editor.commit();
        }
        // A missing key has already been stored as false above, so a first read returns false.
        return prefs != null && prefs.getBoolean(key, false);
    }
}
