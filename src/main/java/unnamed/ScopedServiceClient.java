/*
 * Abstract base for a remote service client that carries an account and a set of Scope values
 * taken from its ClientConfig. The constructor null-checks both callbacks, wraps them in adapters
 * and hands them, with the shared handler for the context, to the parent class. getScopes exposes
 * the scopes only when requiresSignIn is true, while getRequestedScopes returns them in every
 * case.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedServiceClient<T extends IInterface> extends RemoteServiceClient<T> implements ServiceApi.Client {
    public final Account account;
    public final Set scopes;

    public ScopedServiceClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionCallback connectionCallback, ConnectionFailureListener connectionFailureListener) {
        super(context, looper, BaseSession.getSharedHandler(context), ApiAvailability.INSTANCE, i, new ConnectionCallbackAdapter(checked(connectionCallback)), new ConnectionFailureAdapter(checked(connectionFailureListener)), clientConfig.clientName);
        Account account;
        account = clientConfig.account;
        this.account = account;
        Set set = clientConfig.scopes;
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                StateErrors.raise("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        this.scopes = set;
    }

    /**
     * Fails through NullChecks on a null value and otherwise returns it unchanged, so it can be
     * used inline inside the super call.
     */
    private static <C> C checked(C value) {
        NullChecks.checkNotNull(value);
        return value;
    }

    @Override
    public final Set<Scope> getScopes() {
        // When sign-in is not required, the result is an empty set rather than null.
        return requiresSignIn() ? this.scopes : Collections.EMPTY_SET;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Executor getBackgroundExecutor() {
        return null;
    }

    @Override
    public final Set<Scope> getRequestedScopes() {
        return this.scopes;
    }
}
