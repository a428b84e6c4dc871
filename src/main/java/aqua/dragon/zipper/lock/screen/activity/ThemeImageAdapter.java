/*
 * Feeds the theme background grid from the static JSON array in SelectThemeBackgroundActivity, one
 * row per element. Rows are inflated once and reused through a ThemeViewHolder kept in the view
 * tag; each bind reads img_url and passes it to the activity's image loader with listeners that
 * drive that row's progress bar.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import aqua.dragon.zipper.lock.screen.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeImageAdapter extends BaseAdapter {

    final SelectThemeBackgroundActivity activity;
    /**
     * item and imageUrl are shared by all getView calls, so each bind must assign imageUrl before
     * displayImage reads it.
     */
    JSONObject item = null;
    String imageUrl;

    public ThemeImageAdapter(SelectThemeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count reads the static array each time, so imageArray must be set before the grid is
        // bound.
        return SelectThemeBackgroundActivity.imageArray.length();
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

        ThemeViewHolder holder = null;

        // Inflation happens only when no recycled view is offered.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_theme_bg_item, parent, false);
            holder = new ThemeViewHolder(this);
            assert convertView != null;
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }

        // On a bad entry imageUrl is null, so the row shows no other row's image.
        try {
            item = SelectThemeBackgroundActivity.imageArray.getJSONObject(position);
            imageUrl = item.getString("img_url");
        } catch (JSONException e) {
            imageUrl = null;
            e.printStackTrace();
        }
        activity.imageLoader.displayImage(imageUrl, holder.image,
                activity.displayOptions,
                new ThemeImageLoadingListener(this, holder), new ThemeImageProgressListener(this, holder));

        return convertView;
    }

}
