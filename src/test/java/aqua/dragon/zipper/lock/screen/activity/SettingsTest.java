/*
 * Tests the settings screen under Robolectric. Opening it stores the default images and shows
 * What's new once per cleared flag, and the zipper and pendant rows store the picked image, its
 * position and a preview. The rate, more-apps, share and policy rows start their links, and image
 * strings round-trip. The static helpers openSettings, pref, answer and tap are package-visible,
 * so other tests in the package can call them.
 */
package aqua.dragon.zipper.lock.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.crop.LoadZipperImagesTask;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.LoadingDialog;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The expected store link is this prefix followed by the app's own package name.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** Opens settings as a user does and waits until the first run's loading dialog is gone. */
    static SettingActivity openSettings() {
        SettingActivity settings = AppHost.startSettings();
        // The condition holds once no LoadingDialog among the dialogs shown so far is still
        // showing.
        AppHost.runUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        return settings;
    }

    static String pref(String key) {
        // A missing key reads as the empty string, which the tests treat as not stored.
        return PrefUtils.getString(AppHost.app(), key, "");
    }

    /** Presses the latest alert dialog's positive (OK, Yes) or negative button. */
    static Intent answer(boolean positive) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(positive ? DialogInterface.BUTTON_POSITIVE
                : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets work posted by the button run before the checks, and the
        // result is null when the answer started no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    @Test
    public void firstRunStoresDefaultsAndLaterRunShowsWhatsNewOnce() throws Exception {
        openSettings();
        for (String key : new String[]{"zipperIMG", "pendentIMG", "mmIMG", "backgroundIMG"}) {
            // The failure message names the key that is empty.
            assertFalse(key, pref(key).isEmpty());
        }
        // The stored default zipper must equal the first zipper asset once decoded.
        assertTrue(AppConstants.stringToBitmap(pref("zipperIMG"))
                .sameAs(LoadZipperImagesTask.decryptAsset(AppHost.app(), "zipper1.png")));
        assertTrue(PrefUtils.getBoolean(AppHost.app(), "WhatsNew1", false));
        // On the first run only loading dialogs appear, with no What's new.
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d instanceof LoadingDialog));

        // Clearing the flag and the record of shown dialogs makes the second open show exactly one
        // dialog, the What's new one.
        PrefUtils.putBoolean(AppHost.app(), "WhatsNew1", false);
        ShadowDialog.reset();
        openSettings();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("What's new!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        answer(true);
        assertTrue(PrefUtils.getBoolean(AppHost.app(), "WhatsNew1", false));

        // The OK answer set the flag again, so a third open shows no dialog at all.
        ShadowDialog.reset();
        openSettings();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void zipperAndPendantRowsStoreTheChosenImage() throws Exception {
        SettingActivity settings = openSettings();
        // The grids offer 26 zippers and 48 pendants, and item 47 is the last pendant.
        choose(settings, R.id.ll_setZipper, 26, 5, "zipper", "zipperIMG", "zipperPOS",
                AppConstants.zipperBitmaps, settings.zipperPreview);
        choose(settings, R.id.ll_setPendent, 48, 47, "pendant", "pendentIMG", "pendentPOS",
                AppConstants.pendantBitmaps, settings.pendentPreview);
    }

    private void choose(SettingActivity settings, int row, int count, int item, String file,
                        String key, String posKey, ArrayList<Bitmap> thumbnails, ImageView preview)
            throws Exception {
        String before = pref(key);
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.lvImage);
        assertEquals(count, grid.getAdapter().getCount());
        // The item's view is taken straight from the adapter and passed along with its position
        // and id.
        grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);

        // Saving does not finish within the click, so the test waits until the stored string
        // differs from the one before.
        assertTrue(AppHost.runUntil(() -> !pref(key).equals(before)));
        assertFalse(dialog.isShowing());
        assertEquals(item, PrefUtils.getInt(AppHost.app(), posKey, -1));
        // Asset names count from 1, so zipper item 5 expects zipper6.png.
        Bitmap expected = LoadZipperImagesTask.decryptAsset(AppHost.app(), file + (item + 1) + ".png");
        assertTrue(AppConstants.stringToBitmap(pref(key)).sameAs(expected));
        // assertSame requires the preview to show the very thumbnail object from the shared list,
        // not an equal bitmap.
        assertSame(thumbnails.get(item), ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void rateMoreAppsShareAndPolicyOpenTheirLinks() {
        SettingActivity settings = openSettings();
        String storeLink = STORE + settings.getPackageName();

        settings.findViewById(R.id.llRateUs).performClick();
        Intent view = answer(true);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(storeLink, view.getDataString());

        settings.findViewById(R.id.llMoreApps).performClick();
        // Declining More apps starts nothing, and accepting it opens MORE_APPS_URL.
        assertNull(answer(false));
        settings.findViewById(R.id.llMoreApps).performClick();
        assertEquals(AppConstants.MORE_APPS_URL, answer(true).getDataString());

        settings.findViewById(R.id.llShareApp).performClick();
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser that wraps the send intent, whose text is the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(storeLink, share.getStringExtra(Intent.EXTRA_TEXT));

        TextView policy = settings.findViewById(R.id.txtPrivacyPolicy);
        // The policy text is opened by a touch at its centre rather than by performClick, and only
        // the action of the started intent is checked.
        tap(policy, policy.getWidth() / 2f, policy.getHeight() / 2f);
        Intent link = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 50 ms apart, make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void storedImageStringRoundTripsAndBadStringGivesNull() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(1, 1, 0xFF00FF00);
        assertTrue(AppConstants.stringToBitmap(AppConstants.bitmapToString(bitmap)).sameAs(bitmap));
        // A string that does not decode to an image gives null instead of throwing.
        assertNull(AppConstants.stringToBitmap("not an image"));
    }
}
