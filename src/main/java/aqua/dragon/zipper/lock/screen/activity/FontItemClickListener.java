/*
 * Handles a tap in the font list dialog: the font name at the tapped position is saved under
 * "fontName", and then the dialog is closed.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final DateSetActivity activity;
    final Dialog dialog;
    FontItemClickListener(DateSetActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes AppConstants.fontNames directly, so the list must show the
        // names in that same order; tapping position 2 stores fontNames[2].
        PrefUtils.putString(activity.getApplicationContext(),"fontName",AppConstants.fontNames[position]);
        dialog.dismiss();
    }

}
