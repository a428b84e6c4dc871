/*
 * Turns a tap on a row of the app list into a SettingActivity confirmation dialog that offers to
 * open that app's store page.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.R;

class AdAppItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;
    AdAppItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        TextView url = (TextView) v.findViewById(R.id.txtAdAppPackage);
        TextView txtTitle = (TextView) v.findViewById(R.id.txtAdAppTitle);
        // The link is the store details prefix plus whatever package text the row shows, and the
        // row's title text becomes the dialog title.
        String appLink = "https://play.google.com/store/apps/details?id="
                + url.getText().toString();
        String title = txtTitle.getText().toString();
        activity.showConfirmDialog(appLink, title, "Do you want to redirect to this app?");
    }
}
