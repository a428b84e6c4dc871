/*
 * Binds a JSON array of ads to list rows. Each row is inflated once and its views are cached in a
 * ViewHolder tag; the row is then filled with the ad's app name, package name and an icon loaded
 * by the shared ImageLoader. The install button shows a star when the ad's package is this app's
 * own package and a download icon otherwise. Rows are positional only: getItem returns null and
 * getItemId returns 0.
 */
package aqua.dragon.zipper.lock.screen.myads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdAppListAdapter extends BaseAdapter {

    JSONArray ads;
    Context context;

    private LayoutInflater inflater;
    /**
     * Shared across calls and overwritten on every getView, so it only holds the ad of the last
     * row bound.
     */
    JSONObject currentAd=null;
    ImageLoader imageLoader = ImageLoader.getInstance();


    public AdAppListAdapter(Context context,JSONArray ads) {

        this.ads = ads;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return ads.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;


        // New rows look up their views once and keep them in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_ad_items, null);
            holder = new ViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.txtAdAppTitle);
            holder.packageView = (TextView) convertView.findViewById(R.id.txtAdAppPackage);
            holder.logoView=(ImageView) convertView.findViewById(R.id.imgAdAppLogo);
            holder.installButton=(ImageView) convertView.findViewById(R.id.btnAdAppInstall);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        try {
            // Each failed lookup is logged. If getJSONObject fails, currentAd is an empty ad.
            currentAd = ads.getJSONObject(position);
        } catch (JSONException e) {
            currentAd = new JSONObject();
            e.printStackTrace();
        }

        try {
            // A missing key empties the view, so a recycled row keeps no earlier text.
            holder.titleView.setText(currentAd.getString("app_name"));
        } catch (JSONException e) { holder.titleView.setText(""); e.printStackTrace(); }

        try {
            holder.packageView.setText(currentAd.getString("p_name"));
        } catch (JSONException e) { holder.packageView.setText(""); e.printStackTrace(); }

        // Stays null when icon_url is missing, and that null is still passed to displayImage for
        // this row.
        String url = null;
        try {
            url = currentAd.getString("icon_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Compares the text just set, so a missing p_name gives empty text and therefore the
        // download icon.
        if(holder.packageView.getText().toString().equals(context.getPackageName()))
            holder.installButton.setImageResource(R.drawable.ic_star_rate);
        else
            holder.installButton.setImageResource(R.drawable.ic_download);

        imageLoader.displayImage(url,holder.logoView);
        return convertView;
    }


}
