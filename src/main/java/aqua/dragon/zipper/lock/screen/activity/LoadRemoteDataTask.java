/*
 * Background task that fetches three JSON payloads through SettingActivity.adManager, one each for
 * the theme, app and server keys. Each payload is handled the same way: parse it, check that
 * "success" equals 1, then read an array. A parse or lookup failure is printed and skips only that
 * payload. doInBackground runs the fetches off the main thread, and onPostExecute passes the
 * result to handleResult, whose body is empty.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class LoadRemoteDataTask extends AsyncTask {
    /**
     * Serves as the Context for the preference writes made from the background thread.
     */
    private Activity activity;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchRemoteData();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult(((String) result));
    }

    LoadRemoteDataTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String fetchRemoteData(String... params) {
        JSONObject urlsJsonObject = null;
        // Because both exceptions are caught, a null or malformed response leaves urlsJsonObject
        // null instead of ending the task.
        String urlsJsonString = SettingActivity.adManager.fetch(SettingActivity.themeKey, 1);
        try {
            urlsJsonObject = new JSONObject(urlsJsonString);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // A missing object counts as failure. With {"success":0} or no response, nothing is
            // written and the stored list keeps its previous value.
            boolean successFlag = urlsJsonObject != null ? (1 == urlsJsonObject.getInt("success")) : false;
            if (successFlag) {
                JSONArray imgArray = urlsJsonObject.getJSONArray("img_list");
                // The array is stored as JSON text; for example, ["a.jpg","b.jpg"] is saved as
                // that string under "IMG_ARRAY_SET".
                PrefUtils.putString(activity, "IMG_ARRAY_SET", imgArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The object is reset before the next fetch, so a failed parse below cannot reuse the
        // previous payload.
        urlsJsonObject = null;
        urlsJsonString = SettingActivity.adManager.fetch(SettingActivity.appKey, 1);
        try {
            urlsJsonObject = new JSONObject(urlsJsonString);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            boolean successFlag = urlsJsonObject != null ? (1 == urlsJsonObject.getInt("success")) : false;
            if (successFlag) {
                JSONArray hdImages = urlsJsonObject.getJSONArray("img_list");
                // Same handling as the theme payload, but the list is stored under
                // "hd_wallpaper_array".
                PrefUtils.putString(activity, "hd_wallpaper_array", hdImages.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        urlsJsonObject = null;
        urlsJsonString = SettingActivity.adManager.fetch(SettingActivity.serverKey, 1);
        try {
            urlsJsonObject = new JSONObject(urlsJsonString);

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            boolean isSuccess = urlsJsonObject != null ? (1 == urlsJsonObject.getInt("success")) : false;
            if (isSuccess) {
                // The app list is kept in the static AppConstants.appList rather than in
                // preferences. Each entry's "icon_url" is then handed to the shared image loader;
                // an entry without "icon_url" throws JSONException, which ends the loop for the
                // remaining entries.
                AppConstants.appList = urlsJsonObject.getJSONArray("app_list");
                for (int i = 0; i < AppConstants.appList.length(); i++) {
                    JSONObject appObj = AppConstants.appList.getJSONObject(i);
                    SettingActivity.imageLoader.loadImage(appObj.getString("icon_url"), new ImageLoadListener(this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {

        }
        // doInBackground passes this null on to onPostExecute.
        return null;
    }

    protected void handleResult(String result) {

    }
}
