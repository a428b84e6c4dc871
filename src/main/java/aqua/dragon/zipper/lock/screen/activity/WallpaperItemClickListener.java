/*
 * Handles a tap in the zipper or pendant picker dialog on the settings screen. Mode 1 picks
 * zippers and mode 2 picks pendants; any other mode only closes the dialog. The tapped position
 * chooses both the asset file and the stored index, then the matching preview is refreshed and the
 * dialog is dismissed.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import aqua.dragon.zipper.lock.screen.crop.LoadZipperImagesTask;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;
    final int mode;
    final Dialog dialog;
    WallpaperItemClickListener(SettingActivity activity, int mode, Dialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (mode==1) {
            // Asset files are numbered from 1 while list positions start at 0, so position 0 loads
            // "zipper1.png" and stores zipperPOS 0.
            int number = position+1;
            try {
                String filename="zipper"+number+".png";
                new LoadZipperImagesTask(activity,filename,"zipper").execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The index is stored and the preview refreshed as soon as the load task has been
            // started.
            PrefUtils.putInt(activity.getApplicationContext(),"zipperPOS",position);
            activity.updateZipperPreview();
        } else if (mode==2) {
            int number = position+1;
            try {
                // Pendants use the same numbering, so position 2 loads "pendant3.png"; the index
                // is stored under "pendentPOS" as spelled.
                String filename="pendant"+number+".png";
                new LoadZipperImagesTask(activity,filename,"pendant").execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefUtils.putInt(activity.getApplicationContext(),"pendentPOS",position);
            activity.updatePendentPreview();
        }
        dialog.dismiss();
    }
}
