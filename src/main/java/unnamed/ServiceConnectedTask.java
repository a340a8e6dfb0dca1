/*
 * Runs once the app-update service binder arrives. It resolves the binder to an
 * AppUpdateServiceInterface, stores it on the owning client and registers the client's death
 * recipient. It then marks the client as no longer connecting and runs, then clears, the client's
 * pending tasks.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceConnectedTask extends BinderTask {

    public final AppUpdateServiceConnection state;
    public final IBinder binder;

    public ServiceConnectedTask(AppUpdateServiceConnection serviceConnectionStateTracker, IBinder iBinder) {
        state = serviceConnectionStateTracker;
        binder = iBinder;
    }

    @Override
    public final void execute() {
        AppUpdateServiceClient client = state.owner;
        int stubMarker = AppUpdateServiceStub.marker;
        IInterface localInterface;

        IBinder iBinder = binder;
        AppUpdateServiceInterface service = null;
        if (iBinder == null) {
            localInterface = null;
        } else {
            localInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        }
        // A local object of the right type means the service lives in this process and is used
        // directly. Any other non-null binder is wrapped in AppUpdateServiceProxy, and a null
        // binder leaves the service null.
        if (localInterface instanceof AppUpdateServiceInterface) {
            service = (AppUpdateServiceInterface) localInterface;
        } else if (binder != null) {
            service = new AppUpdateServiceProxy(binder);
        }
        client.service = service;
        state.owner.logger.debug("linkToDeath");
        try {
            state.owner.service.asBinder().linkToDeath(state.owner.deathRecipient, 0);
        } catch (RemoteException e) {
            state.owner.logger.error(e, "linkToDeath failed");
        }
        state.owner.connecting = false;
        AppUpdateServiceClient updateServiceForUpdateListener = state.owner;
        ArrayList pendingTasks = updateServiceForUpdateListener.pendingTasks;
        // The size is read once, so only tasks present before the loop run, in list order, and
        // clear then empties the whole list.
        int size = pendingTasks.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) pendingTasks.get(i)).run();
        }
        updateServiceForUpdateListener.pendingTasks.clear();
    }
}
