/*
 * Loads every file in the imgData asset folder on a background thread, decrypts each with AES
 * using SplashActivity.launchKey, and decodes it into a Bitmap. doInBackground calls
 * loadBitmapsInBackground, which calls loadAllBitmaps and catches any exception. onPostExecute
 * then hands the resulting name-to-bitmap map to the starting activity through
 * ImagesLoadedListener. The maps, file list and streams are static, so all instances share them
 * and they outlive the task.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import aqua.dragon.zipper.lock.screen.activity.SplashActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class LoadImagesTask extends AsyncTask {

    ImagesLoadedListener callback;
    /**
     * Returned by loadBitmapsInBackground; if loading throws, it keeps its earlier value, which
     * starts as an empty map.
     */
    public static Map<String, Bitmap> resultBitmaps = new HashMap<>();
    public static ArrayList<String> fileNames;
    public static String[] fileList = new String[]{};
    public static Context appContext;
    public static AssetFileDescriptor assetFd;
    public static FileInputStream imageStream;
    public static CipherInputStream decryptStream;
    // Asset folder to load from, without a leading or trailing "/".
    public static String assetDir = "imgData";
    Context context;
    /**
     * Static and never cleared here, so repeated loads overwrite or add entries in the same map
     * object that loadAllBitmaps returns.
     */
    public static Map<String, Bitmap> bitmapCache = new HashMap<>();

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadBitmapsInBackground();
    }

    @Override
    public void onPostExecute(Object bitmapCache) {
        this.onBitmapsLoaded((Map<String, Bitmap>) bitmapCache);
    }

    /**
     * The activity must implement ImagesLoadedListener, or the cast throws ClassCastException.
     */
    public LoadImagesTask(Activity activity) {
        callback = (ImagesLoadedListener) activity;
        context = activity;
    }

    public static Map<String, Bitmap> loadAllBitmaps(Context context) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        appContext = context;
        AssetManager assets = appContext.getAssets();
        // The list holds names relative to the folder, so each path is rebuilt as assetDir + "/" +
        // name.
        fileList = assets.list(assetDir);
        fileNames = new ArrayList<>(Arrays.asList(fileList));
        // Decrypt each asset in the folder into a bitmap keyed by its file name.
        for (int i = 0; i < fileList.length; i++) {
            assetFd = assets.openFd(assetDir + "/" + fileNames.get(i));
            imageStream = assetFd.createInputStream();
            try {
                // A fresh cipher is made for each file so every stream is decrypted from its
                // start.
                SecretKeySpec sks = new SecretKeySpec(SplashActivity.launchKey.getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, sks);
                decryptStream = new CipherInputStream(imageStream, cipher);
                // BitmapFactory returns null for data it cannot decode, and that null is stored
                // under the file name.
                Bitmap bitmap = BitmapFactory.decodeStream(decryptStream, null, null);
                bitmapCache.put(fileList[i], bitmap);
                decryptStream.close();
            } finally {
                imageStream.close();
            }
        }
        // If a file throws partway through, entries already added stay in bitmapCache.
        return bitmapCache;
    }

    @Override
    public void onPreExecute() {

    }

    // this is called at the end of the loadBitmapsInBackground
    public void onBitmapsLoaded(Map<String, Bitmap> bitmapsMap) {
        this.callback.onBitmapsLoaded(bitmapsMap);
    }

    // does the actual work of loading the image in the background thread
    protected Map<String, Bitmap> loadBitmapsInBackground(String... filenames) {
        try {
            resultBitmaps = loadAllBitmaps(context);
        } catch (IOException io) {
            io.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return resultBitmaps;
    }
}
