/*
 * Callback whose a() reads the listener at owner.a.f, passes it to vm8.h, then calls
 * onActivityDestroyedByScionActivityInfo with the stored activity converted by u3e.A and the
 * inherited field b.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyCallback extends f8e {
    public final Activity activity;
    public final k9e owner;

    public ActivityDestroyCallback(k9e scionPublisherState, Activity activity) {
        super(scionPublisherState.a, true);

        this.activity = activity;
        this.owner = scionPublisherState;
    }

    @Override
    public final void a() {
        j1e activityListener = owner.a.f;
        vm8.h(activityListener);
        activityListener.onActivityDestroyedByScionActivityInfo(u3e.A(activity), b);
    }
}
