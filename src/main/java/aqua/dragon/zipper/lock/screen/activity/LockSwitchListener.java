/*
 * Turns the lock on or off from the settings switch. Turning it on requires both
 * ensureImagesSelected and checkOverlayPermission to return true before the lock flag is set and
 * the controller is enabled; turning it off clears the flag and disables the controller.
 * updateLockSwitch runs in every case, so the switch is refreshed even when enabling is refused.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.rey.material.widget.Switch;

import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockController;
import aqua.dragon.zipper.lock.screen.usecase.lockstate.LockManager;

class LockSwitchListener implements Switch.OnCheckedChangeListener {
    final SettingActivity activity;
    LockSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        if(checked){
            if (activity.ensureImagesSelected()){
                if (activity.checkOverlayPermission()) {
                    LockManager.setFlag(LockController.LOCK_FLAG, true);
                    LockController.forActivity(activity).enable();
                }
            }
        }else{
            LockManager.setFlag(LockController.LOCK_FLAG, false);
            LockController.forActivity(activity).disable();
        }
        activity.updateLockSwitch();
    }
}
