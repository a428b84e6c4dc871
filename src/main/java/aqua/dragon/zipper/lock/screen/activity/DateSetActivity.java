/*
 * Lets the user turn the lock screen's date/time display on or off, pick its font and color, and
 * shows a banner and an interstitial ad. onCreate loads the ads and attaches listener objects that
 * each receive this activity. onResume then reads the saved "DateTime_status" and "set_color"
 * preferences back into the switch and the color swatch. Pressing back may show the interstitial
 * before the activity finishes.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.adapter.NameListAdapter;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rey.material.widget.Switch;

public class DateSetActivity extends AppCompatActivity {

    private static final String TAG = "DateSetActivity";
    Switch dateTimeSwitch;
    LinearLayout dateTimeFontLayout;
    LinearLayout setColorLayout;
    ImageView selColorView;
    ImageView backButton;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_set);

        try {
            adView = (AdView) findViewById(R.id.adView);
            // The banner is hidden when ads are off, but the request below is still loaded into
            // it.
            if (!AppConstants.shouldShowAds(this)) {
                adView.setVisibility(View.GONE);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The interstitial is loaded at creation with the same request, so it has time to be
            // ready when back is pressed.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.INTRESTITIAL_AD_PUB_ID));
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new DateSetAdListener(this));

        } catch (Exception e) {
            // Any failure in ad setup is only printed and the rest of onCreate still runs. adView
            // or interstitialAd can then be null, which the null checks and catch blocks below
            // absorb.
            e.printStackTrace();
        }

        dateTimeSwitch = (Switch) findViewById(R.id.switchDateTime);
        dateTimeFontLayout = (LinearLayout) findViewById(R.id.llDateTimeFont);
        setColorLayout = (LinearLayout) findViewById(R.id.ll_SetColor);
        selColorView = (ImageView) findViewById(R.id.img_SelColor);
        backButton = (ImageView) findViewById(R.id.imgBack);

        dateTimeSwitch.setOnCheckedChangeListener(new DateTimeSwitchListener(this));

        dateTimeFontLayout.setOnClickListener(new DateSetFirstClickListener(this));

        setColorLayout.setOnClickListener(new DateSetSecondClickListener(this));

        backButton.setOnClickListener(new DateSetBackClickListener(this));
    }

    /**
     * The saved value is matched against "ONN" ignoring case, so "onn" also checks the switch. Any
     * other non-empty value, such as "OFF", unchecks it.
     */
    public void restoreSwitchState() {
        String state = PrefUtils.getString(getApplicationContext(), "DateTime_status", "");
        // With no saved state the date/time display defaults to on
        if (state.equals("")) {
            // Writing "ONN" here means later reads find a saved state instead of the empty
            // default.
            PrefUtils.putString(getApplicationContext(), "DateTime_status", "ONN");
            dateTimeSwitch.setChecked(true);
        } else if (state.equalsIgnoreCase("ONN")) {
            dateTimeSwitch.setChecked(true);
        } else {
            dateTimeSwitch.setChecked(false);
        }
    }

    /**
     * Builds a full-screen, untitled dialog whose list previews each entry of
     * AppConstants.fontPaths. The item listener is handed both this activity and the dialog.
     */
    final void showFontDialog() {
        try {
            final Dialog mDialog = new Dialog(this);

            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mDialog.setContentView(R.layout.dlg_sel_font);
            ListView lvFont = (ListView) mDialog.findViewById(R.id.lvFont);
            NameListAdapter fontAdapter = new NameListAdapter(DateSetActivity.this, AppConstants.fontPaths);

            lvFont.setAdapter(fontAdapter);
            lvFont.setOnItemClickListener(new FontItemClickListener(DateSetActivity.this, mDialog));
            mDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    public void showColorPicker() {
        try {
            // The picker starts from the stored "set_color", falling back to transparent. Because
            // applySavedColor runs on every resume, the stored value is normally white or a color
            // that was saved earlier.
            ColorPickerDialogBuilder
                    .with(this)
                    .setTitle("Choose color")
                    .initialColor(PrefUtils.getInt(getApplicationContext(), "set_color", Color.TRANSPARENT))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new ColorChangeListener2(this))
                    .setPositiveButton("OK",
                            new ColorPickedListener(this))
                    .setNegativeButton("Cancel",
                            new DateSetCancelListener(this))
                    .build().show();
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    public void applySavedColor() {
        try {
            // Color.TRANSPARENT is 0, so a missing key and a stored transparent color both end up
            // as white. After this step the stored color is never transparent.
            if (PrefUtils.getInt(getApplicationContext(), "set_color", Color.TRANSPARENT) == Color.TRANSPARENT) {
                PrefUtils.putInt(getApplicationContext(), "set_color", Color.WHITE);
            }
            selColorView.setBackgroundColor(PrefUtils.getInt(getApplicationContext(), "set_color", Color.TRANSPARENT));
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and destroyed before super.onDestroy, while
        // the activity is still valid.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Re-reading preferences on every resume keeps the switch and swatch matching what is
        // stored each time the activity returns to the foreground.
        restoreSwitchState();
        applySavedColor();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown, if ads show and it is loaded, just before the activity
        // finishes.
        showInterstitial();

        super.onBackPressed();
        // Applied after super.onBackPressed so the finishing activity slides out to the right.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    private void showInterstitial() {
        try {
            // The interstitial appears only when ads are enabled and it has finished loading;
            // otherwise back proceeds immediately.
            if (AppConstants.shouldShowAds(this) && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
