/*
 * Reads the stored HD list in onCreate, parses it into the static wallpaperArray, then sets up the
 * image options, the banner and the grid with its adapter and listeners. With no stored list it
 * shows a toast and returns after setting the layout, so the grid gets no adapter. loadWallpaper
 * takes a grid position, reads that entry's "img_url" and passes it to the image loader.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.myads.AbsListViewBaseActivity;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Grid screen listing HD wallpapers, which it reads from the JSON array stored under the
 * "hd_wallpaper_array" preference.
 */
public class SelectHdBackgroundActivity extends AbsListViewBaseActivity {
    private static final String TAG = "HdBackgroundAct";
    DisplayImageOptions displayOptions;
    ImageView backImage;
    /** Static like SelectThemeBackgroundActivity.imageArray; null until a stored list parses. */
    public static JSONArray wallpaperArray = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hd_background);
        // Null when nothing is stored under the key.
        String img_json = PrefUtils.getString(this, "hd_wallpaper_array", null);
        if (img_json == null) {
            Toast.makeText(this, "Something went wrong reopen page later!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A parse failure is only printed, and the static then keeps its earlier value, which
            // is null the first time.
            wallpaperArray = new JSONArray(img_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cells show the stub while loading, the empty image for a missing URI and the error image
        // on failure; results are cached in memory and on disk, and RGB_565 uses two bytes per
        // pixel with no alpha.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        try {
            AdView adView = (AdView) findViewById(R.id.adView);
            // Offline, the banner is hidden but is still asked to load.
            if (!AppConstants.isOnline(this)) {
                adView.setVisibility(View.GONE);
            }
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // listView is the field inherited from AbsListViewBaseActivity.
            listView = (GridView) findViewById(R.id.gvBackground);
            backImage = (ImageView) findViewById(R.id.imgBack);
            listView.setAdapter(new HdImageAdapter(this));
            listView.setOnItemClickListener(new HdItemClickListener(this));
            backImage.setOnClickListener(new HdBackClickListener(this));
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /** Loads the tapped entry's full image, which HdImageLoadListener saves as the background. */
    void loadWallpaper(int position) {
        // Stays null when the entry lacks "img_url" or the position is outside the array, since
        // both cause a JSONException.
        String url = null;
        try {
            url = wallpaperArray.getJSONObject(position).getString("img_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imageLoader.loadImage(url, new HdImageLoadListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so that it applies to the closing transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
