/*
 * Applies a chosen shape to both of PhotoActivity's saved bitmaps off the main thread, stores the
 * shape and both results as strings in preferences, then shows them in the two photo views. A
 * LoadingDialog made in onPreExecute covers the work and is closed when results arrive. Any
 * exception while shaping, encoding or saving makes the result null, which shows an error toast
 * instead.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.LoadingDialog;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class ShapeBitmapTask extends AsyncTask<Void, Bitmap[], Bitmap[]> {

    final PhotoActivity activity;
    private int shape;
    LoadingDialog loadingDialog;

    public ShapeBitmapTask(PhotoActivity activity, int shape) {
        this.activity = activity;
        this.shape = shape;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    protected Bitmap[] doInBackground(Void... params) {

        Bitmap[] result = null;
        try {
            Bitmap saveBitmap1 = activity.createShapedBitmap(activity.saveBitmap1, shape);
            Bitmap saveBitmap2 = activity.createShapedBitmap(activity.saveBitmap2, shape);
            result = new Bitmap[]{saveBitmap1, saveBitmap2};
            // Preferences are written only after both bitmaps are shaped and encoded, so a failure
            // there leaves the stored shape and images unchanged.
            String bit1 = AppConstants.bitmapToString(result[0]);
            String bit2 = AppConstants.bitmapToString(result[1]);
            PrefUtils.putInt(activity.getApplicationContext(), "BIT_SHAPE", shape);
            PrefUtils.putString(activity.getApplicationContext(), "BIT_FOR_VIEW", bit1);
            PrefUtils.putString(activity.getApplicationContext(), "BIT_FOR_VIEW2", bit2);

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap[] bitmaps) {
        showBitmaps(bitmaps);
    }

    protected void showBitmaps(Bitmap[] images) {
        super.onPostExecute(images);
        if (images != null) {
            activity.imagePhoto1.setImageBitmap(images[0]);
            activity.imagePhoto2.setImageBitmap(images[1]);
        } else
            Toast.makeText(activity.getApplicationContext(), "Something went wrong.Try other option!", Toast.LENGTH_SHORT).show();
        // Closed after either branch, ending the dialog opened in onPreExecute.
        loadingDialog.dismiss();
    }
}
