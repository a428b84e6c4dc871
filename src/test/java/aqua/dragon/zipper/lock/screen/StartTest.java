/*
 * Checks the app's cold start under Robolectric. The launcher activity is the splash screen, which
 * fills the pendant and zipper thumbnail lists in AppConstants, asks for the settings screen and
 * finishes itself.
 */
package aqua.dragon.zipper.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import aqua.dragon.zipper.lock.screen.activity.SettingActivity;
import aqua.dragon.zipper.lock.screen.activity.SplashActivity;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherDecryptsThumbnailsAndOpensSettings() {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);

        // The splash works asynchronously, so the looper runs until the splash asks for its next
        // activity.
        AppHost.runUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Activity next = AppHost.startNext();

        assertTrue(next instanceof SettingActivity);

        assertTrue(splash.isFinishing());
        // Exact counts of the thumbnails the splash must have loaded. No entry may be null.
        assertEquals(48, AppConstants.pendantBitmaps.size());
        assertEquals(26, AppConstants.zipperBitmaps.size());
        assertTrue(!AppConstants.pendantBitmaps.contains(null) && !AppConstants.zipperBitmaps.contains(null));
    }
}
