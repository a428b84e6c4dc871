/*
 * Keeps a list of LifecycleListener objects and, after each lifecycle callback's super call, tells
 * each one in the order it was added. Adding is checked with contains, which uses equals, so a
 * listener is told once per event however often it is added. Listeners stay in the list until
 * removed.
 */
package aqua.dragon.zipper.lock.screen.crop;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * An activity that passes each of its lifecycle events to every registered LifecycleListener.
 */
public class MonitoredActivity extends Activity {

    private final ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

    /**
     * A listener already in the list, by equals, is not added again.
     */
    public void addLifeCycleListener(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLifeCycleListener(LifecycleListener listener) {
        // Removing a listener that is not in the list changes nothing.
        listeners.remove(listener);
    }

    /**
     * Tells every listener, through a copy since a listener may remove itself while it is told.
     */
    private void tell(Consumer<LifecycleListener> event) {
        for (LifecycleListener listener : new ArrayList<LifecycleListener>(listeners)) {
            event.accept(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda's this is the activity, so each listener receives the activity itself.
        tell(listener -> listener.onActivityCreated(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tell(listener -> listener.onActivityDestroyed(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        tell(listener -> listener.onActivityStarted(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        tell(listener -> listener.onActivityStopped(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        tell(listener -> listener.onActivityResumed(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        tell(listener -> listener.onActivityPaused(this));
    }
}
