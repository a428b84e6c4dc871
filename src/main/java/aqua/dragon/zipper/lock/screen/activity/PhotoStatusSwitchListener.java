/*
 * Stores the photo switch on the photo screen under "photo_status", as "ONN" when checked or "OFF"
 * when unchecked. Unlike the date switch listener, it asks for no screen refresh afterward.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.rey.material.widget.Switch;

import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class PhotoStatusSwitchListener implements Switch.OnCheckedChangeListener {
    final PhotoActivity activity;
    PhotoStatusSwitchListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        if(checked){
            PrefUtils.putString(activity.getApplicationContext(),"photo_status","ONN");
        }else {
            PrefUtils.putString(activity.getApplicationContext(),"photo_status","OFF");

        }
    }
}
