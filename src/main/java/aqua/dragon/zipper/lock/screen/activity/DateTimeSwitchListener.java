/*
 * Persists the date-and-time switch on the date settings screen as the string "ONN" when checked
 * or "OFF" when unchecked under "DateTime_status", then asks the activity to restore the switch
 * state.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.rey.material.widget.Switch;

import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class DateTimeSwitchListener implements Switch.OnCheckedChangeListener {
    final DateSetActivity activity;
    DateTimeSwitchListener(DateSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        if(checked){
            PrefUtils.putString(activity.getApplicationContext(),"DateTime_status","ONN");
        }else {
            PrefUtils.putString(activity.getApplicationContext(),"DateTime_status","OFF");
        }

        // This runs after the write in both branches, so restoreSwitchState always sees the value
        // just stored.
        activity.restoreSwitchState();
    }
}
