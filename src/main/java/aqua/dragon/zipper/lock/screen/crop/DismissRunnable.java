/*
 * Dismisses a BackgroundTask's progress dialog: it first unregisters the task from the activity's
 * lifecycle callbacks, then dismisses only if the dialog still has a window.
 */
package aqua.dragon.zipper.lock.screen.crop;

class DismissRunnable implements Runnable
{
    @Override
    public void run()
    {
        owner.activity.removeLifeCycleListener(owner);
        if (owner.dialog.getWindow() != null) 
            owner.dialog.dismiss();
    }
    DismissRunnable(BackgroundTask owner)
    {
        this.owner = owner;
    }
    
    final BackgroundTask owner;
}
