/*
 * On screen-off, stops the qutsdV slide service and, unless a call is ringing or in progress, has
 * LockService open the lock screen activity again.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

class ScreenOffReceiver extends BroadcastReceiver {
    final LockService service;

    ScreenOffReceiver(LockService lockscreenService) {
        this.service = lockscreenService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(context != null && intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Uses the context that LockService stored in onCreate.
            Intent slideWindow = new Intent(service.context, qutsdV.class);
            service.stopService(slideWindow);
            TelephonyManager manager = (TelephonyManager)  context.getSystemService(Context.TELEPHONY_SERVICE);
            int callState = manager.getCallState();
            // CALL_STATE_IDLE means no call is ringing or active, so the lock screen is not opened
            // over a call.
            boolean isCallIdle = callState == TelephonyManager.CALL_STATE_IDLE;
            if(isCallIdle) {
                service.startLockScreen();
            }
        }
    }
}
