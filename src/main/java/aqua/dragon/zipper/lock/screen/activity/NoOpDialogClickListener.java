/*
 * Dialog button handler with an empty body; the stored activity is never read.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final SelectBackgroundOptionActivity activity;
    NoOpDialogClickListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    /**
     * It fits wherever a button needs a listener but no action of its own.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
