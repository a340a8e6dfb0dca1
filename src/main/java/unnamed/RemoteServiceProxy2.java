/*
 * Wraps a RemoteDelegate so that each remote call reports a RemoteException to ErrorLogger instead
 * of throwing it. The setters wrap a local callback in a stub tied to this proxy, or pass null to
 * clear the remote callback. getCachedService fetches the remote handle once and reuses it.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class RemoteServiceProxy2 {
    public final RemoteDelegate service;
    public ServiceHandle cachedService;

    public RemoteServiceProxy2(RemoteDelegate remoteDelegate) {
        new HashMap<>();
        new HashMap<>();
        Preconditions7.checkNotNull(remoteDelegate);
        this.service = remoteDelegate;
    }

    public final void registerCallback(RegistrationOptions options) {
        try {
            service.register(options);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    public final ServiceHandle getCachedService() {
        try {
            // Only a successful fetch is cached. After a RemoteException the field stays null, so
            // the next call tries again and this call returns null, which callers must handle.
            if (cachedService == null) {
                cachedService = new ServiceHandle(service.getHandle());
            }
            return cachedService;
        } catch (RemoteException e) {
            ErrorLogger.report(e);
            return null;
        }
    }

    public final void setListener(ObjectWrapper wrapper) {
        try {
            // The cast fails with a ClassCastException, not caught here, if the wrapper holds
            // another type.
            service.setListener((ListenerBinder) wrapper.value);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    public final void setSubscriber(SubscriberListener listener) {
        try {
            // Each non-null call builds a new stub around the listener, and null clears the remote
            // subscriber.
            if (listener == null) {
                service.setSubscriber(null);
            } else {
                service.setSubscriber(new MapClickListenerStub(this, listener));
            }
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    public final void setObserver(AnimatorCallback animatorCallback) {
        try {
            // Follows the same null-or-stub pattern as setSubscriber, this time for the observer.
            if (animatorCallback == null) {
                service.setObserver(null);
            } else {
                service.setObserver(new ObserverStub(this, animatorCallback));
            }
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    public final void setHandler(HandlerCallback handlerCallback) {
        try {
            if (handlerCallback == null) {
                service.setHandler(null);
            } else {
                service.setHandler(new HandlerStub(this, handlerCallback));
            }
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    public interface StatusCallback {
    }

    public interface ResultCallback {
    }

    public interface ErrorCallback {
    }
}
