/*
 * Shows a grid of theme backgrounds listed in a JSON array string saved in preferences under
 * "IMG_ARRAY_SET". onCreate parses that string into the static imageArray, builds image loader
 * options and sizes grid cells from the screen width. It also loads the banner ad and attaches the
 * grid adapter and click listeners, all of which receive this activity. loadFullImage reads an
 * entry's "img_url" and gives it to the image loader with a ThemeImageLoadListener. The ad view's
 * pause, resume and destroy follow the activity lifecycle.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import org.json.JSONObject;

public class SelectThemeBackgroundActivity extends AbsListViewBaseActivity {
    private static final String TAG = "BackgroundAct";
    DisplayImageOptions displayOptions;
    ImageView backImage;
    int screenHalfWidth;
    int itemHeight;
    /**
     * Static, so other classes can read the parsed list. If parsing fails it keeps whatever value
     * it held before, possibly null.
     */
    public static JSONArray imageArray = null;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme_background);
        // Without the saved string the screen shows only a toast, and the grid, ads and listeners
        // are never set up.
        String img_json = PrefUtils.getString(this, "IMG_ARRAY_SET", null);
        if (img_json != null) {
            try {
                imageArray = new JSONArray(img_json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try
            {
                // RGB_565 uses 2 bytes per pixel with no alpha. Images are cached both in memory
                // and on disk.
                displayOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.ic_stub)
                        .showImageForEmptyUri(R.drawable.ic_empty)
                        .showImageOnFail(R.drawable.ic_error)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                // Cells are half the screen width minus 10 px and one and a half times as tall. A
                // 1080 px screen gives 530 wide by 530 * 15 / 10 = 795 high.
                screenHalfWidth = width / 2 - 10;
                itemHeight = screenHalfWidth * 15 / 10;

                try {
                    adView = (AdView) findViewById(R.id.adView);
                    // When offline the banner is hidden, but the ad request is still sent.
                    if (!AppConstants.isOnline(this)) {
                        adView.setVisibility(View.GONE);
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // listView and imageLoader are not declared in this class, so they come from
                    // AbsListViewBaseActivity. A missing view here is only logged.
                    listView = (GridView) findViewById(R.id.gvBackground);
                    backImage = (ImageView) findViewById(R.id.imgBack);
                    listView.setAdapter(new ThemeImageAdapter(this));
                    listView.setOnItemClickListener(new ThemeItemClickListener(this));
                    backImage.setOnClickListener(new ThemeBackClickListener(this));
                } catch (Exception e) {
                    Log.e(TAG, "" + e);
                }
            }
            catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong reopen page later!", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Something went wrong reopen page later!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onPause() {
        // adView stays null when the preference was missing, so every lifecycle method checks it
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    void loadFullImage(int adapterPosition) {
        String url = null;
        try {
            // If the entry or key lookup fails, url stays null and is still passed to the loader.
            JSONObject object = imageArray.getJSONObject(adapterPosition);
            url = (String) object.get("img_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        imageLoader.loadImage(url,
                new ThemeImageLoadListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right animation runs after the default back handling has finished the
        // activity.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
