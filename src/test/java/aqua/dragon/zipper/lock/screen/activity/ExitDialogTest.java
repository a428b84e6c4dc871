/*
 * Checks the exit dialog that back opens on settings, with the catalog server running for each
 * test. Opening settings fetches the catalog, which fills AppConstants.appList and stores the
 * theme and HD wallpaper lists. Back then lists the catalog's two apps with their icons. Tapping
 * an app asks to open its store page and More opens the store search. No only closes the dialog,
 * while Yes finishes the activity.
 */
package aqua.dragon.zipper.lock.screen.activity;

import static aqua.dragon.zipper.lock.screen.activity.SettingsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    HttpServer catalog;

    @Before
    public void setUp() throws Exception {
        // Cleared so the wait below sees this run's fetch, not a list that an earlier test left in
        // the static field.
        AppConstants.appList = null;
        catalog = AppHost.startCatalog();
    }

    @After
    public void tearDown() {
        catalog.stop(0);
    }

    @Test
    public void backOpensExitDialogWithCatalogApps() {
        SettingActivity settings = SettingsTest.openSettings();
        // A task left by an earlier test may fill appList first; this run's task stores the lists.
        assertTrue(AppHost.runUntil(() -> AppConstants.appList != null
                && !SettingsTest.pref("hd_wallpaper_array").isEmpty()));
        assertTrue(SettingsTest.pref("IMG_ARRAY_SET").contains("theme1.png"));
        assertTrue(SettingsTest.pref("hd_wallpaper_array").contains("hd1.png"));

        settings.onBackPressed();
        ListView list = settings.adList;
        // The catalog lists exactly two apps, in the order checked below.
        assertEquals(2, list.getAdapter().getCount());
        String[] names = {"Sample Notes", "Sample Clock"};
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.txtAdAppTitle)).getText().toString());
            ImageView icon = row.findViewById(R.id.imgAdAppLogo);
            assertTrue(AppHost.runUntil(() -> icon.getDrawable() != null));
        }

        // Tapping the second app shows a confirmation titled with its name. Answering yes must
        // start a view of its store page.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals("Sample Clock", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(SettingsTest.STORE + "com.example.sampleclock", answer(true).getDataString());

        // More also asks first, then opens the store search address.
        settings.exitDialog.findViewById(R.id.cadbtnMore).performClick();
        assertEquals(AppConstants.MORE_APPS_URL, answer(true).getDataString());

        // No closes the dialog but leaves settings running.
        settings.exitDialog.findViewById(R.id.cadbtnNo).performClick();
        assertFalse(settings.exitDialog.isShowing());
        assertFalse(settings.isFinishing());

        settings.onBackPressed();
        // Yes, after a second back, is the path here that finishes settings.
        settings.exitDialog.findViewById(R.id.cadbtnYes).performClick();
        assertFalse(settings.exitDialog.isShowing());
        assertTrue(settings.isFinishing());
    }
}
