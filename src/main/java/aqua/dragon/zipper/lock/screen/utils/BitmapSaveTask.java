/*
 * Stores one bitmap as the lock background on a worker thread, then on the UI thread shows a toast
 * and opens LockStylePreviewActivity. doInBackground writes the image as Base64 PNG text under
 * "backgroundIMG" and sets "is_color_background" to false. onPostExecute runs only after that, so
 * the preview starts once both values are in place.
 */
package aqua.dragon.zipper.lock.screen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.activity.LockStylePreviewActivity;

/**
 * Stores a loaded image as the lock background off the UI thread, then opens the blur preview.
 */
public class BitmapSaveTask extends AsyncTask<Bitmap, Void, Void> {
    private final Activity activity;

    public BitmapSaveTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps) {
        Context context = activity.getApplicationContext();
        // Only the first bitmap passed to execute is used, and execute must be given at least one.
        PrefUtils.putString(context, "backgroundIMG", AppConstants.bitmapToString(bitmaps[0]));
        // An image background replaces a colour one.
        PrefUtils.putBoolean(context, "is_color_background", false);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Toast.makeText(activity.getApplicationContext(),
                activity.getResources().getString(R.string.background_done_msg),
                Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LockStylePreviewActivity.class));
        // Must follow startActivity, because it sets the slide animation for that transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
