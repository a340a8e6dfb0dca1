/*
 * Handles the outcome of binding a GmsClientBase to its remote service. isAllowed checks that the
 * binder's interface descriptor matches the one the client expects and builds the service
 * interface. It then moves the client's state to 4 by compare-and-set from 2 or 3. Only after that
 * does it clear the pending result and notify the connection callbacks. sendResult passes a failed
 * outcome to the client's failed listener when one is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class GmsServiceClient extends AuthResultHandler {
    public final GmsClientBase client;
    public final IBinder binder;

    public GmsServiceClient(GmsClientBase gmsClient, int i, IBinder iBinder, Bundle bundle) {
        super(gmsClient, i, bundle);
        client = gmsClient;
        binder = iBinder;
    }

    @Override
    public final boolean isAllowed() {
        IBinder iBinder = binder;
        try {
            Preconditions7.checkNotNull(iBinder);
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            GmsClientBase gmsClient = client;
            if (!gmsClient.serviceDescriptor().equals(interfaceDescriptor)) {
                String descriptor = gmsClient.serviceDescriptor();
                int length = descriptor.length();
                // String.valueOf turns a null descriptor into "null" so its length can be taken;
                // the capacity covers both descriptors plus the fixed message text.
                int length2 = String.valueOf(interfaceDescriptor).length();
                Log.w("GmsClient",
                        StringJoiners.appendAll(new StringBuilder(length + 34 + length2), "service descriptor mismatch: ",
                        descriptor, "", interfaceDescriptor));
                return false;
            }
            IInterface service = gmsClient.createServiceInterface(iBinder);
            // The state moves to 4 only from 2 or 3; from any other state, or when no interface is
            // built, the result is false and no callbacks run.
            if (service == null || (!gmsClient.compareAndSetState(2, 4, service) && !gmsClient.compareAndSetState(3, 4, service))) {
                return false;
            }
            // The pending result is cleared only after the state change succeeds.
            gmsClient.pendingResult = null;
            GmsClientBase.ConnectionCallbacks callbacks = gmsClient.connectionCallbacks;
            if (callbacks != null) {
                callbacks.onServiceConnected();
            }
            return true;
        } catch (RemoteException ignored) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }

    @Override
    public final void sendResult(ConnectionOutcome outcome) {
        GmsClientBase gmsClient = client;
        GmsClientBase.FailedListener listener = gmsClient.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(outcome);
        }
        System.currentTimeMillis();
    }
}
