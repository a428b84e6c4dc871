package aqua.dragon.zipper.lock.screen.crop;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Runs a job off the UI thread and ties the progress dialog to the activity's lifecycle. The
 * dialog is hidden on stop, shown again on start, and dismissed on destroy or when the job ends.
 */
class BackgroundTask extends LifecycleAdapter implements Runnable
{
    public BackgroundTask(
        final MonitoredActivity activity,
        final Runnable job, 
        final ProgressDialog dialog,
        final Handler handler)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.job = job;
        this.activity.addLifeCycleListener(this);
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        try
        {
            job.run();
        }
        finally
        {
            // In finally so the dismiss is posted to the handler's thread even if the job throws.
            handler.post(dismissRunnable);
        }
    }


    @Override
    public void onActivityDestroyed(MonitoredActivity activity)
    {
        // Dismiss now and drop any pending post, so the dismiss does not run again after
        // destruction.
        dismissRunnable.run(); // just make sure the progress dialog is canceled
        handler.removeCallbacks(dismissRunnable);
    }


    @Override
    public void onActivityStopped(MonitoredActivity activity)
    {
        dialog.hide();
    }


    @Override
    public void onActivityStarted(MonitoredActivity activity)
    {
        dialog.show();
    }
    
    final ProgressDialog dialog;
    final MonitoredActivity activity;
    
    private final Runnable job;
    private final Handler handler;
    
    // Record the dialog we show. When the activity is destroyed, the dialog
    // will be automatically dismissed, but the reference is still kept, if
    // the task is finished, we don't want to dismiss a non-existing dialog, 
    // since it may refer to a destroyed activity. 
    private final Runnable dismissRunnable = new DismissRunnable(this);
    
}
