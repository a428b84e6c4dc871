/*
 * Downloads a JSON list of background images behind the activity's progress dialog, and on success
 * stores it in preferences and opens the matching selection screen. Type 1 uses the URL from
 * theihjzbldfskj and stores under IMG_ARRAY_SET; any other type uses hdwohbcuabvil and stores
 * under hd_wallpaper_array. A null result, from a failed fetch, bad JSON or a success value other
 * than 1, shows a toast instead.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.myads.AdsManager;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ImageListFetchTask extends AsyncTask<Void, Void, String>{

    private String url;
    private int type;
    AdsManager adHelper;
    final SelectBackgroundOptionActivity activity;

    public ImageListFetchTask(SelectBackgroundOptionActivity activity, int type){
        adHelper = new AdsManager();
        this.activity = activity;
        this.type = type;
        // The URL is fixed at construction, and the same type later picks the preference key and
        // target screen.
        if(type == 1)
            url = SettingActivity.theihjzbldfskj();
        else
            url = SettingActivity.hdwohbcuabvil();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgressDialog();
    }

    @Override
    protected String doInBackground(Void... params) {
        String str = adHelper.fetch(url, 1);

        JSONObject jObj = null;
        // A null response makes the JSONObject constructor throw, which this catch also covers,
        // leaving jObj null.
        try {
            jObj = new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        int success = 0;
        try {
            // Only success equal to 1 returns the img_list array, serialized back to a string;
            // success 0, or a missing key caught below, returns null.
            success = jObj != null ? jObj.getInt("success") : 0;

            if (success == 1) {
                if (jObj != null) {
                    return jObj.getJSONArray("img_list").toString();
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        Intent i = null;
        if(result != null){
            if(type == 1){
                PrefUtils.putString(activity, "IMG_ARRAY_SET", result);
                i = new Intent(
                        activity,
                        SelectThemeBackgroundActivity.class);
                activity.startActivity(i);
            }else{
                PrefUtils.putString(activity, "hd_wallpaper_array",
                        result);
                i = new Intent(
                        activity,
                        SelectHdBackgroundActivity.class);
                activity.startActivity(i);
            }

            activity.overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out);

        }else{
            Toast.makeText(activity,
                    "Slow internet connection! Try again later",
                    Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed on both branches, after any new screen has been started.
        if(activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }
}
