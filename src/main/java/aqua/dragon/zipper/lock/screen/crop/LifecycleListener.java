/*
 * Callbacks for the create, start, resume, pause, stop and destroy events of a MonitoredActivity,
 * each passed the activity involved.
 */
package aqua.dragon.zipper.lock.screen.crop;

public interface LifecycleListener {
    void onActivityCreated(MonitoredActivity activity);
    void onActivityDestroyed(MonitoredActivity activity);
    void onActivityStarted(MonitoredActivity activity);
    void onActivityStopped(MonitoredActivity activity);
    void onActivityResumed(MonitoredActivity activity);
    void onActivityPaused(MonitoredActivity activity);
}
