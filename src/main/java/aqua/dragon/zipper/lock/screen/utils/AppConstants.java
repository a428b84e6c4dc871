package aqua.dragon.zipper.lock.screen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import aqua.dragon.zipper.lock.screen.R;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * State shared between screens, and the conversions and checks that several of them use.
 */
public class AppConstants {
    /** The thumbnails, filled by the splash screen. */
    public static ArrayList<Bitmap> pendantBitmaps = new ArrayList<>();
    /**
     * Both lists are static and nothing here clears them, so they keep their bitmaps for as long
     * as the process lives.
     */
    public static ArrayList<Bitmap> zipperBitmaps = new ArrayList<>();

    /** Asset paths of the lock screen fonts; a font is shown and stored by its path. */
    public static final String[] fontPaths = {
            "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    /**
     * This is the same array as fontPaths, so a font's displayed name and its stored value are
     * both its asset path.
     */
    public static final String[] fontNames = fontPaths;

    /** The catalog's app list, null until it is fetched. */
    public static JSONArray appList;

    /** The store's search for the maker's apps, by the package prefix. */
    public static final String MORE_APPS_URL =
            "https://play.google.com/store/search?q=aqua.dragon&c=apps";

    /** A bitmap as Base64 text of its PNG bytes, the form in which images are stored. */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the stored image keeps every
        // pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // DEFAULT adds line breaks to the text; stringToBitmap decodes with the same flag.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** The bitmap that bitmapToString stored, or null when the text does not decode to one. */
    public static Bitmap stringToBitmap(String encoded) {
        try {
            // Malformed Base64 throws here. Well-formed Base64 that is not an image reaches
            // decodeByteArray, which returns null.
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static boolean shouldShowAds(Context context) {
        // A build-time resource flag, not a stored setting.
        return context.getResources().getBoolean(R.bool.isAdVisible);
    }
}
