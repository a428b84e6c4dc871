package aqua.dragon.zipper.lock.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import aqua.dragon.zipper.lock.screen.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host: launches the launcher activity, follows the
 * screens it opens until settings is up, and writes a PNG of each under target/. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        AppHost.screenshot(screen, "screen-1-" + screen.getClass().getSimpleName());
        // The loop stops at settings or after screen 4, so screens that keep opening one another
        // cannot run it forever.
        for (int n = 2; !(screen instanceof SettingActivity) && n < 5; n++) {
            AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
            screen = AppHost.startNext();
            // When no further screen was asked for, the run ends without failing.
            if (screen == null) {
                return;
            }
            // Waits for any loading dialog to close so the picture shows the loaded screen. After
            // twenty seconds the shot is taken anyway.
            AppHost.runUntil(() -> ShadowDialog.getLatestDialog() == null
                    || !ShadowDialog.getLatestDialog().isShowing());
            AppHost.screenshot(screen, "screen-" + n + "-" + screen.getClass().getSimpleName());
        }
    }
}
