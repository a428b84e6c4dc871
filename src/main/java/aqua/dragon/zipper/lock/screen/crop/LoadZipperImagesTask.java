/*
 * Decrypts bundled zipper images from the imgDataB asset folder on a background thread and saves
 * them as strings in preferences. It creates a LoadingDialog before the work and dismisses it
 * afterwards. In custom mode, set by the three-argument constructor, one named asset is saved
 * under the zipperIMG or pendentIMG key depending on imageType. In default mode, zipper1,
 * pendant1, mm and the bg1 drawable are saved under four keys, and SettingActivity's what's-new
 * dialog is shown. customMode, imageName and imageType are static, so building another task
 * changes them for any task still running.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.activity.SettingActivity;
import aqua.dragon.zipper.lock.screen.activity.SplashActivity;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.LoadingDialog;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class LoadZipperImagesTask extends AsyncTask {

    private LoadingDialog dialog;
    Activity activity;
    /**
     * Set only in custom mode; default mode returns whatever an earlier custom run left, or null.
     */
    public static Bitmap resultBitmap;
    public static Bitmap decodedBitmap;
    public static AssetFileDescriptor assetFd;
    public static FileInputStream imageStream;
    public static CipherInputStream decryptStream;
    public static Context appContext;
    /**
     * Each constructor sets this explicitly.
     */
    public static boolean customMode = true;
    public static String imageName;
    public static String imageType;

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadImagesInBackground();
    }

    @Override
    public void onPostExecute(Object bitmap) {
        this.onBitmapLoaded((Bitmap) bitmap);
    }

    public LoadZipperImagesTask(Activity activity, String iname, String itype) {
        this.activity = activity;
        imageName = iname;
        imageType = itype;
        customMode = true;
    }

    public LoadZipperImagesTask(Activity activity) {
        this.activity = activity;
        customMode = false;
    }

    /**
     * Reads imgDataB/ plus uri and also keeps the result in the static decodedBitmap.
     */
    public static Bitmap decryptAsset(Context context, String uri) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        appContext = context;
        assetFd = appContext.getAssets().openFd("imgDataB/" + uri);
        imageStream = assetFd.createInputStream();
        try {
            SecretKeySpec sks = new SecretKeySpec(SplashActivity.launchKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            decryptStream = new CipherInputStream(imageStream, cipher);

            decodedBitmap = BitmapFactory.decodeStream(decryptStream, null, null);
            decryptStream.close();
        } finally {
            imageStream.close();
        }

        return decodedBitmap;
    }

    @Override
    public void onPreExecute() {
        this.dialog = new LoadingDialog(activity);
    }

    // this is called at the end of the loadImagesInBackground
    public void onBitmapLoaded(Bitmap bitmap) {
        // Runs whether or not loading succeeded, because the background method catches all its
        // exceptions.
        this.dialog.dismiss();
        if (!customMode) {
            SettingActivity.showWhatsNewDialog(activity);
        }
    }

    // does the actual work of loading the image in the background thread
    protected Bitmap loadImagesInBackground(String... filenames) {
        try {
            if (customMode) {
                resultBitmap = decryptAsset(activity, imageName);
                String imgAsString = AppConstants.bitmapToString(resultBitmap);
                // An imageType other than these two still decrypts but saves nothing; a null
                // imageType throws NullPointerException, which the general catch handles.
                if (imageType.equals("zipper")) {
                    PrefUtils.putString(activity, "zipperIMG", imgAsString);
                } else if (imageType.equals("pendant")) {
                    PrefUtils.putString(activity, "pendentIMG", imgAsString);
                }
            } else {
                // All four images are decoded before any is saved, so a failure on, say, mm.png
                // stops the zipper and pendant from being saved as well.
                Bitmap zipper = decryptAsset(activity, "zipper1.png");
                Bitmap pendant = decryptAsset(activity, "pendant1.png");
                Bitmap mm = decryptAsset(activity, "mm.png");
                Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg1);
                String zipperString = AppConstants.bitmapToString(zipper);
                String pendantString = AppConstants.bitmapToString(pendant);
                String mmString = AppConstants.bitmapToString(mm);
                String bgString = AppConstants.bitmapToString(bg);
                PrefUtils.putString(activity, "zipperIMG", zipperString);
                PrefUtils.putString(activity, "pendentIMG", pendantString);
                PrefUtils.putString(activity, "mmIMG", mmString);
                PrefUtils.putString(activity, "backgroundIMG", bgString);
            }
        } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // onBitmapLoaded ignores this value.
        return resultBitmap;
    }
}
