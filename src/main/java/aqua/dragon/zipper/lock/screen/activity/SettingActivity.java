/*
 * Main settings screen of the lock screen app. onCreate stores three strings from a native library
 * in static fields, initialises LockManager and the banner ad, handles the first run and binds the
 * rows for wallpaper, zipper, pendant, photo, date, rate, more apps and share. Zipper and pendant
 * previews index into bitmap lists in AppConstants that the splash screen fills. onResume sends
 * the user back to SplashActivity when those lists or any of the keys are empty, and otherwise
 * refreshes previews and writes default preferences. Back opens an exit dialog instead of closing
 * the screen.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.adapter.ImageListAdapter;
import aqua.dragon.zipper.lock.screen.crop.LoadZipperImagesTask;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockController;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockManager;
import aqua.dragon.zipper.lock.screen.myads.AdAppListAdapter;
import aqua.dragon.zipper.lock.screen.myads.AdsManager;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.Switch;

public class SettingActivity extends AppCompatActivity implements
        View.OnClickListener {
    static {
		// The static block loads the native library when the class loads, before any of the native
		// methods below can be called.
		System.loadLibrary("uydsftuisduif");
    }
    private static final String TAG = "SettingActivity_";
    public static native String hdwohbcuabvil();
    public static native String adjivbweofboasdl();
    public static native String theihjzbldfskj();
    /**
     * Static, so other classes can read them once onCreate has run. onResume treats an empty value
     * as not ready.
     */
    public static String appKey, serverKey,themeKey;
	Dialog exitDialog;
    LinearLayout wallpaperLayout, zipperLayout, pendentLayout, moreAppsLayout,
            rateUsLayout, dateLayout, photoLayout, shareAppLayout;
    ImageView bgImage, zipperPreview, pendentPreview, photoPreview;
    Switch lockSwitch;
    ListView adList;
    /**
     * One ads manager and the image loader singleton are shared by every instance of this class.
     */
    static AdsManager adManager = new AdsManager();
    static ImageLoader imageLoader = ImageLoader.getInstance();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are fetched before anything else so the readiness check in onResume sees them.
        themeKey = theihjzbldfskj();
        appKey = hdwohbcuabvil();
        serverKey = adjivbweofboasdl();
        setContentView(R.layout.activity_setting_sam);
        // LockManager must be initialised before updateLockSwitch in onResume reads the lock flag.
        LockManager.init(this);

        try {
            adView = (AdView) findViewById(R.id.adView);
            // Unlike the background screen, offline mode hides the banner and also skips the
            // request.
            if (!AppConstants.isOnline(this)) {
                adView.setVisibility(View.GONE);
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // checkFirstRun runs before bindViews. Any exception from either is only logged, and
            // the rest of onCreate continues.
            checkFirstRun();
            bindViews();

            // "ONN" is written only when photo_status is unset, so a value the user chose is never
            // overwritten.
            if (PrefUtils.getString(getApplicationContext(), "photo_status", "").equals("")) {
                PrefUtils.putString(getApplicationContext(), "photo_status", "ONN");
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }

        TextView txtPrivacyPolicy = (TextView) findViewById(R.id.txtPrivacyPolicy);
        // LinkMovementMethod makes links in the privacy policy text clickable.
        txtPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        rateUsLayout = (LinearLayout) findViewById(R.id.llRateUs);
        moreAppsLayout = (LinearLayout) findViewById(R.id.llMoreApps);
        shareAppLayout = (LinearLayout) findViewById(R.id.llShareApp);

        rateUsLayout.setOnClickListener(new SettingRateAppClickListener(this));
        moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(this));

        TextView txtMsg = (TextView) findViewById(R.id.txtMsg);
        // Appends two characters built from code points after the rate message. 128522 is above
        // 0xFFFF, so it becomes a two-char surrogate pair.
        txtMsg.setText(String.format("%s %s %s", getResources().getString(R.string.rate_msg), toEmojiString(10084), toEmojiString(128522)));
    }

    private void checkFirstRun() {
        // The what's-new path runs only when both saved images already exist.
        if (ensureImagesSelected()) {
            showWhatsNewDialog(this);
        }
    }

    /**
     * If either zipperIMG or pendentIMG is empty, this starts LoadZipperImagesTask, sets WhatsNew1
     * to true and returns false. On a fresh install the what's-new dialog is therefore marked as
     * seen and not shown.
     */
    final boolean ensureImagesSelected() {
        boolean canContinue = true;
        if (TextUtils.isEmpty(PrefUtils.getString(getApplicationContext(), "zipperIMG", ""))
                || TextUtils.isEmpty(PrefUtils.getString(getApplicationContext(), "pendentIMG", ""))) {
            new LoadZipperImagesTask(this).execute();
            PrefUtils.putBoolean(this,
                    "WhatsNew1", true);
            canContinue = false;
        }
        return canContinue;
    }

    /**
     * Refreshes remote data when online and shows the what's new dialog once.
     *
     * @param context
     */
    public static void showWhatsNewDialog(final Activity context) {

        // The remote data refresh runs on every call while online, whether or not the dialog
        // appears.
        if (AppConstants.isOnline(context)) {
            new LoadRemoteDataTask(context).execute();
        }

        try {
            // The dialog appears only while WhatsNew1 is false. Its OK button is handled by
            // WhatsNewDialogListener.
            if (!PrefUtils.getBoolean(context, "WhatsNew1", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("What's new!");
                // Both branches use the same markup. Below Android N the one-argument fromHtml is
                // used, and from N on it is used with FROM_HTML_MODE_COMPACT.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                    builder.setMessage(Html
                            .fromHtml("<h1 style=\"color: #5e9ca0;\"><span style=\"color: #000000;\"><strong>*** Background ***</strong></span></h1>\n" +
                                    "<p><strong>+ Now Pick Background from Gallery !</strong></p>\n" +
                                    "<p><strong>+ HD Backgrounds section added !</strong></p>\n" +
                                    "<p><strong>+ Color Backgrounds !</strong></p>\n" +
                                    "<p><strong>+ Add Blur Effect on Background !</strong></p>\n" +
                                    "<h1 style=\"color: #5e9ca0;\"><span style=\"color: #000000;\"><strong>*** Other ***</strong></span></h1>\n" +
                                    "<p><strong>+ Made app more smooth to navigate !</strong></p>\n" +
                                    "<p><strong>+&nbsp;Added Mirror&nbsp;option on photo crop screen !</strong></p>\n" +
                                    "<p><strong>+ Minor bug fixes !</strong></p>"
                            ));
                } else {
                    builder.setMessage(Html
                            .fromHtml("<h1 style=\"color: #5e9ca0;\"><span style=\"color: #000000;\"><strong>*** Background ***</strong></span></h1>\n" +
                                            "<p><strong>+ Now Pick Background from Gallery !</strong></p>\n" +
                                            "<p><strong>+ HD Backgrounds section added !</strong></p>\n" +
                                            "<p><strong>+ Color Backgrounds !</strong></p>\n" +
                                            "<p><strong>+ Add Blur Effect on Background !</strong></p>\n" +
                                            "<h1 style=\"color: #5e9ca0;\"><span style=\"color: #000000;\"><strong>*** Other ***</strong></span></h1>\n" +
                                            "<p><strong>+ Made app more smooth to navigate !</strong></p>\n" +
                                            "<p><strong>+&nbsp;Added Mirror&nbsp;option on photo crop screen !</strong></p>\n" +
                                            "<p><strong>+ Minor bug fixes !</strong></p>",
                                    Html.FROM_HTML_MODE_COMPACT));
                }

                builder.setPositiveButton("OK",
                        new WhatsNewDialogListener(context));
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Character.toChars throws IllegalArgumentException for a value that is not a valid code
     * point.
     */
    public String toEmojiString(int code) {
        return new String(Character.toChars(code));
    }

    final void updateZipperPreview() {
        // Shows the bitmap at the index stored under zipperPOS, defaulting to 0. An index past the
        // end of the list throws, and onResume's try block catches it.
        zipperPreview
                .setImageBitmap(AppConstants.zipperBitmaps.get(PrefUtils.getInt(
                        getApplicationContext(), "zipperPOS", 0)));
    }

    final void updatePendentPreview() {
        pendentPreview
                .setImageBitmap(AppConstants.pendantBitmaps.get(PrefUtils.getInt(
                        getApplicationContext(), "pendentPOS", 0)));
    }

    private void initFontName() {
        try {
            // An empty fontName is replaced with the first entry of AppConstants.fontNames.
            if (PrefUtils.getString(getApplicationContext(), "fontName", "").equals("")) {
                PrefUtils.putString(getApplicationContext(), "fontName",
                        AppConstants.fontNames[0]);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    public void initColor() {
        try {
            // A stored 0 counts as unset, so a colour value of 0 is always replaced by white.
            if (PrefUtils.getInt(getApplicationContext(), "set_color", 0) == 0) {
                PrefUtils.putInt(getApplicationContext(), "set_color", Color.WHITE);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /*
    * Initialize view
    */
    public void bindViews() {
        try {
            lockSwitch = (Switch) findViewById(R.id.switches_lock);
            wallpaperLayout = (LinearLayout) findViewById(R.id.ll_setWall);
            zipperLayout = (LinearLayout) findViewById(R.id.ll_setZipper);
            pendentLayout = (LinearLayout) findViewById(R.id.ll_setPendent);
            photoLayout = (LinearLayout) findViewById(R.id.ll_setPhoto);
            dateLayout = (LinearLayout) findViewById(R.id.llDateSet);

            bgImage = (ImageView) findViewById(R.id.bg1);
            zipperPreview = (ImageView) findViewById(R.id.imgZipperPreview);
            pendentPreview = (ImageView) findViewById(R.id.imgPendentPreview);
            photoPreview = (ImageView) findViewById(R.id.imgPhotoPreview);

            wallpaperLayout.setOnClickListener(this);
            zipperLayout.setOnClickListener(this);
            pendentLayout.setOnClickListener(this);
            photoLayout.setOnClickListener(this);
            dateLayout.setOnClickListener(this);
            lockSwitch
                    .setOnCheckedChangeListener(new LockSwitchListener(this));

        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /*
     * Asks for the overlay permission when it is missing
     */

    final boolean checkOverlayPermission() {
        boolean isPermitted = true;
        // The overlay permission is checked only on Android M and above. Older versions return
        // true straight away. When the permission is missing, this shows a prompt and returns
        // false, so callers must not go on as if it were granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final String appName = getString(R.string.app_name);
                builder.setMessage(appName + " " + getString(R.string.permission_info_title));
                builder.setNegativeButton("Not Now", new EmptyDialogListener(this));
                builder.setPositiveButton("OK", new OverlayPermissionListener(this));
                builder.show();
                isPermitted = false;
            }
        }
        return isPermitted;
    }

    private void initDateTimeStatus() {
        if (PrefUtils.getString(getApplicationContext(), "DateTime_status", "")
                .equals("")) {
            PrefUtils.putString(getApplicationContext(), "DateTime_status",
                    "ONN");
        }
    }

    private void updatePhotoShape() {
        try {
            int shape = PrefUtils.getInt(getApplicationContext(), "BIT_SHAPE", 0);
            // BIT_SHAPE holds a drawable resource id, and 0 means unset. When it is unset, the
            // preview shows photo_shape_1.
            if (shape != 0) {
                photoPreview.setImageResource(shape);
            } else {
                PrefUtils.getInt(getApplicationContext(), "BIT_SHAPE", R.drawable.photo_shape_1);
                photoPreview.setImageResource(R.drawable.photo_shape_1);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /** Syncs the switch with the stored lock state */
    public void updateLockSwitch() {
        try {
            // The switch mirrors LockController.LOCK_FLAG as stored by LockManager.
            if (LockManager.getBoolean(
                    LockController.LOCK_FLAG)) {
                lockSwitch.setChecked(true);
            } else {
                lockSwitch.setChecked(false);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /** Get current activity object */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks on ids not listed below are ignored. Type 1 opens the zipper picker and type
            // 2 the pendant picker.
            switch (v.getId()) {
                case R.id.ll_setWall:
                    startActivity(new Intent(this,
                            SelectBackgroundOptionActivity.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);

                    break;

                case R.id.ll_setZipper:
                    showSelectImageDialog(1);
                    break;
                case R.id.ll_setPendent:
                    showSelectImageDialog(2);
                    break;
                case R.id.ll_setPhoto:
                    startActivity(new Intent(this, PhotoActivity.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                case R.id.llDateSet:
                    startActivity(new Intent(this, DateSetActivity.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    private void showSelectImageDialog(final int type) {

        try {
            Dialog imageDialog = new Dialog(this);
            imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Full-screen dialog with no title. The grid gets the zipper list for type 1 and the
            // pendant list for type 2; any other type leaves it without an adapter.
            imageDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            imageDialog.setContentView(R.layout.dlg_sel_image);
            GridView lvImages = (GridView) imageDialog
                    .findViewById(R.id.lvImage);

            TextView txtTitle = (TextView) imageDialog
                    .findViewById(R.id.txtTitle);
            if (type == 1) {
                txtTitle.setText(R.string.Select_Zipper);
                lvImages.setAdapter(new ImageListAdapter(this,
                        AppConstants.zipperBitmaps));
            } else if (type == 2) {
                txtTitle.setText(R.string.Select_Pendant);
                lvImages.setAdapter(new ImageListAdapter(this,
                        AppConstants.pendantBitmaps));
            }

            // The item listener receives the picker type and the dialog, so it knows which list
            // was used.
            lvImages.setOnItemClickListener(new WallpaperItemClickListener(this, type, imageDialog));

            imageDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }

    }

    @Override
    public void onPause() {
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
        // If either bitmap list or any key is empty, the screen cannot work, so it restarts
        // SplashActivity and finishes itself.
        if (AppConstants.pendantBitmaps.size() == 0
                || AppConstants.zipperBitmaps.size() == 0
                || themeKey.equals("")
                || serverKey.equals("")
                || appKey.equals("")) {
            Intent i = new Intent(this, SplashActivity.class);
            // CLEAR_TOP together with NEW_TASK removes activities above an existing splash
            // instance before starting it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            SettingActivity.this.finish();
        } else {
            try {
                // These steps share one try block, so a failure in one skips all the steps after
                // it.
                updateLockSwitch();
                initColor();
                updateZipperPreview();
                updatePendentPreview();
                initFontName();
                updatePhotoShape();
                initDateTimeStatus();
            } catch (Exception e) {
                Log.e(TAG, "" + e);
            }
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

    public void showExitDialog() {
        exitDialog = new Dialog(this, R.style.Dialog_No_Border);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // llAdDialog is used only for layout parameters. Because of false, the inflated view is
        // not attached to it.
        View promptView = layoutInflater.inflate(R.layout.dialog_exit,
                ((ViewGroup) findViewById(R.id.llAdDialog)), false);
        adList = (ListView) promptView.findViewById(R.id.listAdApp);
        // The ad list gets no adapter while AppConstants.appList is null, but its click listener
        // is still attached.
        if (AppConstants.appList != null) {
            adList.setAdapter(new AdAppListAdapter(this,
                    AppConstants.appList));
        }
        ImageView btnYes = (ImageView) promptView.findViewById(R.id.cadbtnYes);
        ImageView btnNo = (ImageView) promptView.findViewById(R.id.cadbtnNo);
        ImageView btnMore = (ImageView) promptView.findViewById(R.id.cadbtnMore);

        // A single listener handles Yes, No and More.
        DialogButtonClickListener clickListener = new DialogButtonClickListener(this);

        btnYes.setOnClickListener(clickListener);
        btnNo.setOnClickListener(clickListener);
        btnMore.setOnClickListener(clickListener);

        adList.setOnItemClickListener(new AdAppItemClickListener(this));

        exitDialog.setContentView(promptView);
        exitDialog.show();
    }

    /**
     * Yes passes loadUrl to RedirectDialogClickListener, and No is handled by
     * DismissDialogClickListener.
     */
    final void showConfirmDialog(final String loadUrl, final String title,
                            final String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton("Yes",
                    new RedirectDialogClickListener(this, loadUrl));
            builder.setNegativeButton("No", new DismissDialogClickListener(this));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the exit dialog.
        showExitDialog();
    }
}
