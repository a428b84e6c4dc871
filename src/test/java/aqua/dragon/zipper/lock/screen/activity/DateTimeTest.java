/*
 * Walks through the date setting screen opened from settings. Its switch sets "DateTime_status" to
 * "OFF" and back to "ONN". The font dialog lists one row per AppConstants.fontNames entry and
 * stores the picked name. The colour dialog stores a tapped colour and shows it on the screen. It
 * reuses SettingsTest helpers to open settings, read preferences, tap a view and answer the latest
 * alert.
 */
package aqua.dragon.zipper.lock.screen.activity;

import static aqua.dragon.zipper.lock.screen.activity.SettingsTest.answer;
import static aqua.dragon.zipper.lock.screen.activity.SettingsTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.AppHost;
import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DateTimeTest {

    @Test
    public void switchFontAndColourAreStored() {
        SettingsTest.openSettings().findViewById(R.id.llDateSet).performClick();
        DateSetActivity dateSet = (DateSetActivity) AppHost.startNext();

        assertTrue(dateSet.dateTimeSwitch.isChecked());
        dateSet.dateTimeSwitch.performClick();
        assertEquals("OFF", pref("DateTime_status"));
        dateSet.dateTimeSwitch.performClick();
        assertEquals("ONN", pref("DateTime_status"));

        dateSet.findViewById(R.id.llDateTimeFont).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = fonts.findViewById(R.id.lvFont);
        assertEquals(AppConstants.fontNames.length, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.txtNameRow);
            // Each font row shows a time as two digits, a colon and two digits, then a newline and
            // at least one more character.
            assertTrue(row.getText().toString().matches("\\d\\d:\\d\\d\n.+"));
        }
        // Picks the third font by position 2, without passing a row view.
        list.performItemClick(null, 2, 2);
        assertEquals(AppConstants.fontNames[2], pref("fontName"));
        assertFalse(fonts.isShowing());

        dateSet.findViewById(R.id.ll_SetColor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View grid = ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // The dialog's grid has no size until it is laid out, and a tap before that would land on
        // nothing.
        AppHost.runUntil(() -> grid.getWidth() > 0);
        // Taps just inside the padding, on the first swatch.
        SettingsTest.tap(grid, grid.getPaddingLeft() + 1, grid.getPaddingTop() + 1);
        answer(true);
        int color = PrefUtils.getInt(AppHost.app(), "set_color", Color.WHITE);
        // White is the default that is read back, so any other value shows that a swatch was
        // stored.
        assertNotEquals(Color.WHITE, color);
        assertEquals(color, ((ColorDrawable) dateSet.selColorView.getBackground()).getColor());
    }
}
