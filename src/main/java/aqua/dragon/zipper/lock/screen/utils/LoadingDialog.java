package aqua.dragon.zipper.lock.screen.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import aqua.dragon.zipper.lock.screen.R;

/**
 * A modal "please wait" spinner, shown as soon as it is made; the caller dismisses it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.Please_Wait));
        setIndeterminate(true);
        // Back cannot close it, so every path that shows it must dismiss it.
        setCancelable(false);
        show();
    }
}
