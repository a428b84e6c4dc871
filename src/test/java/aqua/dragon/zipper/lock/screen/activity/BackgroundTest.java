/*
 * Drives the wallpaper option screen, reached from settings, through each source of a lock
 * background: the theme and HD catalog lists, the colour picker, and a gallery image. The catalog
 * tests switch the shadow network off and on and start the catalog server over HTTP. They then
 * check the cached JSON list, the grid of images and the saved background. The gallery test
 * registers PNG bytes at a content Uri and hands them back as the picker's result.
 * savedAndPreviewed checks that each save stored decodable PNG text under "backgroundIMG" and
 * cleared "is_color_background" before the preview opens.
 */
package aqua.dragon.zipper.lock.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Set only by pickFromCatalog; stopped after each test so that the next test can bind the same
     * port.
     */
    private HttpServer catalog;

    @After
    public void stopCatalog() {
        if (catalog != null) {
            catalog.stop(0);
        }
    }

    @Test
    public void themeButtonFetchesListAndTapSetsBackground() throws Exception {
        // The key is the preference that caches the fetched list. The colours are what the grid's
        // three cells must show, in list order.
        pickFromCatalog(R.id.llThemeBackground, "IMG_ARRAY_SET", 0xFF1E88E5, 0xFF43A047, 0xFFFDD835);
    }

    @Test
    public void hdButtonFetchesListAndTapSetsBackground() throws Exception {
        pickFromCatalog(R.id.llHdBackground, "hd_wallpaper_array", 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B);
    }

    @Test
    public void pickedColourIsStoredAndBackCloses() {
        SelectBackgroundOptionActivity options = options();
        options.findViewById(R.id.llColorBackground).performClick();
        // Idling lets the dialog show and lay out its grid, so the grid has a size and can be
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View grid = shadowOf(dialog).getView();
        // The grid is drawn to a bitmap first, so the stored colour can be compared with the pixel
        // under the tap.
        Bitmap shot = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(shot));
        int x = grid.getWidth() / 2;
        // Four pixels below the top padding, at mid-width, lands inside the grid's first row.
        int y = grid.getPaddingTop() + 4;
        // The test relies on this DOWN event alone selecting the colour before the positive button
        // stores it.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefUtils.getBoolean(options, "is_color_background", false));
        assertEquals(shot.getPixel(x, y), PrefUtils.getInt(options, "color_background", 0));
        options.findViewById(R.id.imgBack).performClick();
        assertTrue(options.isFinishing());
    }

    @Test
    public void galleryImageBecomesBackgroundAndPreviewStoresBlur() throws Exception {
        SelectBackgroundOptionActivity options = options();
        // Set to true first, so the later check shows that the save cleared it.
        PrefUtils.putBoolean(options, "is_color_background", true);
        Bitmap picked = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver returns these PNG bytes when the screen opens the Uri.
        shadowOf(options.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        options.findViewById(R.id.llGalleryBackground).performClick();
        Intent pick = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the gallery's answer as the result of the pick request, which starts the
        // screen's load and save.
        shadowOf(options).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        LockStylePreviewActivity preview = (LockStylePreviewActivity) savedAndPreviewed(options, 0xFF3366CC);
        // The preview's background shows the picked image's own colour.
        assertEquals(0xFF3366CC, pixel(preview.backgroundView));
        ((SeekBar) preview.findViewById(R.id.seekBarStyleBlur)).setProgress(6);
        // Moving the blur bar stores its progress at once, with no confirm step.
        assertEquals(6, PrefUtils.getInt(preview, "lock_bg_blur_radious", 0));
    }

    /**
     * Offline, the button's toast; with the catalog down, the failed fetch's toast; with it up, the
     * fetched list's grid of catalog images, where a tap on the second one saves it; then the cached
     * list opens the grid straight away.
     */
    private void pickFromCatalog(int button, String key, int... colours) throws Exception {
        SelectBackgroundOptionActivity options = options();
        PrefUtils.putBoolean(options, "is_color_background", true);
        View row = options.findViewById(button);
        ConnectivityManager connectivity = (ConnectivityManager) options.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the online check fails, so the first click only shows a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row.performClick();
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());

        // Back online, but nothing listens on the catalog port yet, so the fetch fails and shows a
        // toast. The loading dialog must be closed afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        row.performClick();
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Slow internet")));
        assertFalse(options.progressDialog.isShowing());

        // Now the fetch succeeds. The dialog shows while it runs, three entries are cached under
        // the key, and the grid screen is requested.
        catalog = AppHost.startCatalog();
        row.performClick();
        assertTrue(options.progressDialog.isShowing());
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null));
        assertFalse(options.progressDialog.isShowing());
        assertEquals(3, new JSONArray(PrefUtils.getString(options, key, "")).length());
        Activity screen = AppHost.startNext();
        GridView grid = screen.findViewById(R.id.gvBackground);
        // Thumbnails load asynchronously, so the test waits until every cell shows its colour.
        assertTrue(AppHost.runUntil(() -> shows(grid, colours)));

        // Taps the second image, whose expected colour is colours[1].
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        savedAndPreviewed(screen, colours[1]);
        row.performClick();
        assertEquals(screen.getClass(), AppHost.startNext().getClass());
    }

    /**
     * Settings after the first run's defaults are in (which queues its remote refresh: AsyncTasks
     * run one at a time, so later ones wait for it), then the wallpaper row's screen.
     */
    private static SelectBackgroundOptionActivity options() {
        SettingActivity settings = AppHost.startSettings();
        // Waits out the loading dialog of the first run before the screen is used.
        AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settings.findViewById(R.id.ll_setWall).performClick();
        return (SelectBackgroundOptionActivity) AppHost.startNext();
    }

    /** Waits for the save, checks the stored background, and starts the preview it opens. */
    private static Activity savedAndPreviewed(Context context, int colour) {
        assertTrue(AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null));
        String stored = PrefUtils.getString(context, "backgroundIMG", "");
        // Pixel (1,1) is sampled. near allows for the colour loss of RGB_565 thumbnails.
        assertTrue(near(colour, AppConstants.stringToBitmap(stored).getPixel(1, 1)));
        assertFalse(PrefUtils.getBoolean(context, "is_color_background", true));
        Activity preview = AppHost.startNext();
        assertTrue(preview instanceof LockStylePreviewActivity);
        return preview;
    }

    /** Whether the grid's cells show the colours. */
    private static boolean shows(GridView grid, int... colours) {
        // Cells appear as the adapter fills, so any other count means the grid is not ready yet.
        if (grid.getChildCount() != colours.length) {
            return false;
        }
        for (int i = 0; i < colours.length; i++) {
            ImageView image = (ImageView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
            // Until its image loads, a cell's drawable is not a BitmapDrawable.
            if (!(image.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            if (!near(colours[i], pixel(image))) {
                return false;
            }
        }
        return true;
    }

    /** Equal but for what RGB_565 decoding loses, as the image loader's cached thumbnails have. */
    private static boolean near(int expected, int actual) {
        // Each 8-bit channel may differ by at most 8. For example, 0xFF3366CC against 0xFF3064C8
        // differs by 4, 2, 3 and 0 from the low byte up, so it passes. The & 0xFF mask keeps the
        // sign-extending shift harmless for the alpha byte.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    private static int pixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the centre pixel, away from any edge effects of scaling.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
