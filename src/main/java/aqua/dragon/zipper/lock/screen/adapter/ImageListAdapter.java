/*
 * Feeds a list of bitmaps to an AdapterView, one image row per bitmap. The adapter keeps the
 * caller's list reference, so its size drives getCount.
 */
package aqua.dragon.zipper.lock.screen.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import aqua.dragon.zipper.lock.screen.R;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {

    private Activity activity;
    ArrayList<Bitmap> images = new ArrayList<Bitmap>();

    private static final String TAG = "ImageListAdapter_";

    public ImageListAdapter(Activity activity, ArrayList<Bitmap> imageList) {
        this.activity = activity;
        images = imageList;
    }

    @Override
    public int getCount() {
        return images.size();

    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned, not the bitmap, so callers get an index and must look
        // the image up themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. If setting the image
        // fails, the empty row is still returned.
        View v = activity.getLayoutInflater().inflate(R.layout.dlg_sel_image_row, null, true);
        try {
            ((ImageView) v.findViewById(R.id.imgRow)).setImageBitmap(images.get(position));
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
        return v;
    }
}
