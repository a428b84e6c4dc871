/*
 * Tests the lock flow under Robolectric. The settings lock switch starts LockService, the activity
 * lvsat and the overlay service qutsdV, whose window shows the zipper, time, photos and background
 * taken from preferences. Each test starts with cleared static instances and overlay permission
 * granted, and lockOn plays the host for each start the switch sets off, then returns the overlay
 * window's root view. The other tests refuse the switch, pull on the zipper, turn the screen off
 * with and without a call, and turn the switch off.
 */
package aqua.dragon.zipper.lock.screen.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.KeyguardHelper;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockController;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.OverlaySettings;
import aqua.dragon.zipper.lock.screen.usecase.vic.LockService;
import aqua.dragon.zipper.lock.screen.usecase.vic.qutsdV;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;
import com.rey.material.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Jobs 5 to 8: the lock switch, its services, the zipper overlay, the unlock and screen off. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = AppHost.app();
    private Switch lockSwitch;
    private qutsdV overlay;
    private ServiceController<LockService> lockService;

    @Before
    public void setUp() throws Exception {
        // Each of these classes keeps a static instance field that would outlive a test, so
        // clearing it by reflection makes every test start fresh.
        for (Class<?> type : new Class<?>[] {LockController.class, KeyguardHelper.class, OverlaySettings.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Overlay permission is granted by default, and the refusal test takes it away.
        ShadowSettings.setCanDrawOverlays(true);
        lockSwitch = AppHost.startSettings().findViewById(R.id.switches_lock);
        awaitImages();
    }

    /** Waits until the default images are stored and their loading dialog is gone. */
    private void awaitImages() {
        assertTrue(AppHost.runUntil(() -> !PrefUtils.getString(app, "pendentIMG", "").isEmpty()
                && !ShadowDialog.getLatestDialog().isShowing()));
    }

    private boolean locked() {
        // The lock state is read from the LOCKSCREEN preferences, key ISLOCK; mode 0 is
        // MODE_PRIVATE.
        return app.getSharedPreferences("LOCKSCREEN", 0).getBoolean("ISLOCK", false);
    }

    private Intent nextService(Class<?> type) {
        // Takes the next started service in start order and checks its class, so the calls must
        // follow the order in which the app starts services.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertStopped(Class<?> type) {
        assertEquals(type.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private List<View> windows() {
        // These are the views the overlay added through its window manager, as recorded by
        // Robolectric's shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(overlay.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** Turns the switch on and plays the host for the services and the activity that follow. */
    private View lockOn() {
        lockSwitch.performClick();
        assertTrue(locked());
        // Robolectric only records started services, so LockService is built from the switch's
        // intent and given start id 1.
        lockService = Robolectric.buildService(LockService.class, nextService(LockService.class)).create().startCommand(0, 1);
        Activity lockScreen = AppHost.startNext();
        assertTrue(lockScreen instanceof lvsat);
        // The lock activity must have the fullscreen window flag set.
        assertTrue((lockScreen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Intent intent = nextService(qutsdV.class);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // The overlay is told the full display size through the WIDTH and HEIGHT extras, and its
        // zipper frame must match that size.
        assertEquals(metrics.widthPixels, intent.getIntExtra("WIDTH", 0));
        assertEquals(metrics.heightPixels, intent.getIntExtra("HEIGHT", 0));
        // Start id 1 is the id that stopSelf must report after an unlock.
        overlay = Robolectric.buildService(qutsdV.class, intent).create().startCommand(0, 1).get();
        // Of the overlay's windows, the one that holds the zipper image is the one returned.
        for (View view : windows()) {
            if (view.findViewById(R.id.imageViewZipper) != null) {
                Bitmap frame = frame(view, R.id.imageViewZipper);
                assertEquals(metrics.widthPixels, frame.getWidth());
                assertEquals(metrics.heightPixels, frame.getHeight());
                return view;
            }
        }
        throw new AssertionError("no overlay window");
    }

    private static Bitmap frame(View root, int id) {
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
    }

    private static String solid(int color) {
        // A 4×4 single-colour image stored as a string, so any pixel read back, such as (1,1), has
        // that colour.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return AppConstants.bitmapToString(bitmap);
    }

    private boolean keyguardEnabled() {
        return shadowOf(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test")).isEnabled();
    }

    @Test
    public void switchOnStartsLockServiceLockScreenAndOverlay() {
        lockOn();
        // The keyguard is disabled while the lock service runs and enabled again once the service
        // is destroyed.
        assertFalse(keyguardEnabled());
        lockService.destroy();
        assertTrue(keyguardEnabled());
    }

    @Test
    public void lockServiceLeavesASecureKeyguardOn() {
        // With a secure keyguard, the lock service must leave the keyguard enabled.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        lockOn();
        assertTrue(keyguardEnabled());
    }

    @Test
    public void switchRefusesWithoutPermissionOrImages() {
        ShadowSettings.setCanDrawOverlays(false);
        lockSwitch.performClick();
        assertRefused();
        // Without permission, the dialog's OK opens the overlay permission page for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, open.getAction());
        assertEquals("package:" + app.getPackageName(), open.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // An empty pendant image counts as missing images, so the switch refuses again, and the
        // wait afterwards expects the images to be stored again.
        PrefUtils.putString(app, "pendentIMG", "");
        lockSwitch.performClick();
        assertRefused();
        awaitImages();
    }

    private void assertRefused() {
        assertFalse(lockSwitch.isChecked());
        assertFalse(locked());
        // No service at all may have started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void overlayShowsTimeInFontAndColourPhotosAndColourBackground() {
        // ONN is the stored spelling that turns on the time and the photos.
        PrefUtils.putString(app, "DateTime_status", "ONN");
        PrefUtils.putInt(app, "set_color", Color.GREEN);
        PrefUtils.putString(app, "fontName", AppConstants.fontNames[1]);
        PrefUtils.putString(app, "photo_status", "ONN");
        PrefUtils.putString(app, "BIT_FOR_VIEW", solid(Color.RED));
        PrefUtils.putString(app, "BIT_FOR_VIEW2", solid(Color.YELLOW));
        PrefUtils.putBoolean(app, "is_color_background", true);
        PrefUtils.putInt(app, "color_background", Color.BLUE);
        View root = lockOn();

        TextView time = root.findViewById(R.id.txtCurrentTime);
        TextView date = root.findViewById(R.id.txtCurrentDate);
        // The time must be two digits, a colon and two digits, and the date must equal today's
        // date formatted in the default locale.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(new Date()), date.getText().toString());
        assertEquals(Color.GREEN, time.getCurrentTextColor());
        assertEquals(Color.GREEN, date.getCurrentTextColor());
        assertSame(Typeface.createFromAsset(app.getAssets(), AppConstants.fontNames[1]), date.getTypeface());
        assertEquals(Color.RED, frame(root, R.id.imgPhotoView1).getPixel(1, 1));
        assertEquals(Color.YELLOW, frame(root, R.id.imgPhotoView2).getPixel(1, 1));

        // The background shows through the mm mask: every opaque pixel is the chosen colour.
        Bitmap background = frame(root, R.id.imageViewBackground);
        int width = background.getWidth();
        int[] pixels = new int[width * background.getHeight()];
        background.getPixels(pixels, 0, width, 0, 0, width, background.getHeight());
        int opaque = 0;
        for (int pixel : pixels) {
            // Only fully opaque pixels are checked, and opaque > 0 rules out a frame that is
            // entirely clear.
            if (Color.alpha(pixel) == 255) {
                assertEquals(Color.BLUE, pixel);
                opaque++;
            }
        }
        assertTrue(opaque > 0);
    }

    /** The first pixel in the top 40% of the zipper frame that is opaque (or clear). */
    private static int[] pixel(Bitmap frame, boolean opaque) {
        // The loop stops below 40% of the height, so a 1000-pixel frame is searched over rows 0 to
        // 399.
        for (int y = 0; y < frame.getHeight() * 0.4; y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                // Any non-zero pixel counts as opaque, so a pixel is clear only when its value is
                // 0.
                if ((frame.getPixel(x, y) != 0) == opaque) {
                    return new int[] {x, y};
                }
            }
        }
        throw new AssertionError("no such pixel");
    }

    private static void pull(View view, int[] at, float distance) {
        long time = System.currentTimeMillis();
        // A down at the point, then a move and an up both shifted down by the distance, 50 ms
        // apart, make one drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, at[0], at[1] + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, at[0], at[1] + distance, 0));
    }

    @Test
    public void pullFromZipperOverSixtyPercentUnlocks() {
        View root = lockOn();
        View zipper = root.findViewById(R.id.imageViewZipper);
        Bitmap frame = frame(root, R.id.imageViewZipper);
        int height = frame.getHeight();
        // A half-height pull from the zipper, and a 60% pull starting on a clear pixel, both leave
        // the window in place. Only a 60% pull that starts on the zipper removes it; for a frame
        // 1000 pixels high, 500 pixels keep it and 600 unlock.
        pull(zipper, pixel(frame, true), height * 0.5f);
        assertTrue(windows().contains(root));
        pull(zipper, pixel(frame, false), height * 0.6f);
        assertTrue(windows().contains(root));
        pull(zipper, pixel(frame, true), height * 0.6f);
        assertFalse(windows().contains(root));
        // On unlock the overlay stops itself with start id 1, the id it was given.
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        assertEquals(1, shadowOf(overlay).getStopSelfId());
    }

    @Test
    public void screenOffStopsOverlayAndShowsLockScreenUnlessInCall() {
        lockOn();
        // A second start command, id 2, must show the lock activity again.
        lockService.startCommand(0, 2);
        assertTrue(AppHost.startNext() instanceof lvsat);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // On screen off the overlay is stopped and exactly one lock activity starts, and the null
        // check rules out any further start.
        assertStopped(qutsdV.class);
        assertTrue(AppHost.startNext() instanceof lvsat);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With a call off-hook, screen off starts no activity.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void switchOffStopsBothServices() {
        lockOn();
        lockSwitch.performClick();
        // Switching off clears ISLOCK and stops the overlay first and then the lock service, since
        // stopped services are read in order.
        assertFalse(locked());
        assertStopped(qutsdV.class);
        assertStopped(LockService.class);
    }
}
