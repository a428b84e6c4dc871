/*
 * Feeds the HD wallpaper grid from the static JSON array in SelectHdBackgroundActivity, one row
 * per element. Each row is inflated once and reused through an HdViewHolder kept in the view tag;
 * every bind reads the element's img_url and hands it to the activity's image loader, with per-row
 * listeners that drive the row's progress bar.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import aqua.dragon.zipper.lock.screen.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HdImageAdapter extends BaseAdapter {

    final SelectHdBackgroundActivity activity;
    /**
     * item and imageUrl are fields rewritten by every getView call rather than per-row state, so
     * each bind must assign imageUrl before displayImage reads it.
     */
    JSONObject item = null;
    String imageUrl;

    public HdImageAdapter(SelectHdBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count reads the static array directly, so wallpaperArray must be set before the grid
        // asks for rows.
        return SelectHdBackgroundActivity.wallpaperArray.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HdViewHolder holder = null;

        // A new row is inflated only when the list offers no recycled view; recycled rows already
        // carry their holder in the tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_hd_bg_item, parent, false);
            holder = new HdViewHolder(this);
            assert convertView != null;
            holder.image = (ImageView) convertView.findViewById(R.id.imgRowHDwalls);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.progressRowHD);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.fmFrames);
            convertView.setTag(holder);
        } else {
            holder = (HdViewHolder) convertView.getTag();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // keep the frame square
        holder.frame.getLayoutParams().height = holder.frame
                .getLayoutParams().width;

        // On a bad entry imageUrl is null, so the row shows no other row's image.
        try {
            item = SelectHdBackgroundActivity.wallpaperArray.getJSONObject(position);
            imageUrl = item.getString("img_url");
        } catch (JSONException e) {
            imageUrl = null;
            e.printStackTrace();
        }
        activity.imageLoader.displayImage(imageUrl, holder.image,
                activity.displayOptions,
                new HdImageLoadingListener(this, holder), new HdImageProgressListener(this, holder));
        return convertView;
    }
}
