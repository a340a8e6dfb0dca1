/*
 * Listener for Remote Config updates that builds a RolloutsState from the config task's result and
 * delivers it to one subscriber on the factory's executor.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class RolloutsStateListener implements DataSource2 {

    public final DispatchState rolloutsFactory;

    public final Task configTask;

    public final ResultCallback10 subscriber;

    public RolloutsStateListener(DispatchState rolloutsFactory, Task configTask, ResultCallback10 subscriber) {
        this.rolloutsFactory = rolloutsFactory;
        this.configTask = configTask;
        this.subscriber = subscriber;
    }

    @Override
    public final void onSuccess(Object obj) {
        DispatchState rolloutsFactory = this.rolloutsFactory;
        Task task = this.configTask;
        ResultCallback10 subscriber = this.subscriber;

        com.google.firebase.remoteconfig.internal.b configs = (com.google.firebase.remoteconfig.internal.b) obj;

        try {
            // Reads the result of configTask, not the obj passed in.
            com.google.firebase.remoteconfig.internal.b val = (com.google.firebase.remoteconfig.internal.b) task.getResult();
            // With a null result nothing is built or sent.
            if (val != null) {
                // The state is built on the calling thread; only delivery to the subscriber runs
                // on the executor.
                RolloutsState state = rolloutsFactory.stateFactory.create(val);
                rolloutsFactory.executor.execute(() -> subscriber.onRolloutsStateUpdate(state));
            }
        } catch (RemoteConfigException e) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }

    }
}
