/*
 * Holds an activity and two bundles captured at construction and, when dispatched as a lifecycle
 * callback, hands all three to the delegate stored in the host's view field through
 * onActivityCreated.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class ActivityLifecycleCallbacks implements LifecycleCallback {
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle persistedState;
    public final DeferredLifecycleHost callbacks;

    public ActivityLifecycleCallbacks(DeferredLifecycleHost host, Activity activity, Bundle bundle, Bundle bundle2) {
        this.activity = activity;
        this.savedState = bundle;
        this.persistedState = bundle2;
        // The host is checked before it is stored, so a missing host fails at construction rather
        // than at dispatch.
        Objects.requireNonNull(host);
        this.callbacks = host;
    }

    @Override
    public final void dispatchActivityCreated() {
        MapLifecycleDelegate mapLifecycleDelegate = this.callbacks.view;
        Activity activity = this.activity;
        Bundle bundle = this.savedState;
        Bundle bundle2 = this.persistedState;
        // The delegate is read from the host on each dispatch, so it is whatever the host holds at
        // that moment.
        mapLifecycleDelegate.onActivityCreated(activity, bundle, bundle2);
    }

    @Override
    public final int getOrder() {
        // This callback always reports order zero.
        return 0;
    }
}
