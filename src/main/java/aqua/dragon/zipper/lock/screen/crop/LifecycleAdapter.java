/*
 * Implements every LifecycleListener callback as an empty method. A subclass overrides only the
 * events it cares about and silently ignores the others.
 */
package aqua.dragon.zipper.lock.screen.crop;

public class LifecycleAdapter implements LifecycleListener {
    @Override
    public void onActivityCreated(MonitoredActivity activity) {

    }

    @Override
    public void onActivityDestroyed(MonitoredActivity activity) {

    }

    @Override
    public void onActivityStarted(MonitoredActivity activity) {

    }

    @Override
    public void onActivityStopped(MonitoredActivity activity) {

    }

    @Override
    public void onActivityResumed(MonitoredActivity activity) {

    }

    @Override
    public void onActivityPaused(MonitoredActivity activity) {

    }
}
