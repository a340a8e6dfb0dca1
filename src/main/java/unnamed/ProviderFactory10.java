/*
 * Dependency provider whose get builds a new object on every call, choosing what to build by kind.
 * Kind 0 creates a CalendarRepository from a DispatcherProvider and a Context. Any other kind
 * creates a data store through SessionResult.create. first and second must have the types each
 * branch casts them to.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

public final class ProviderFactory10 implements Provider, Observable2 {
    public final int kind;
    public final TypedBase first;
    public final TypedBase second;

    public ProviderFactory10(TypedBase typedBase, TypedBase typedBase2, int i) {
        this.kind = i;
        this.first = typedBase;
        this.second = typedBase2;
    }

    @Override // unnamed.Provider
    public final Object get() {
        int i = this.kind;
        TypedBase typedBase = this.second;
        TypedBase typedBase2 = this.first;
        switch (i) {
            case 0:
                // Both parts come from the providers at call time, so each repository gets their
                // current values.
                DispatcherProvider dispatcherProvider = (DispatcherProvider) ((Provider) typedBase2).get();
                return new CalendarRepository(dispatcherProvider, (Context) ((Provider) typedBase).get());
            default:
                // In this branch first is read directly through its value field, while second is
                // asked for the CoroutineContext.
                Context context = (Context) ((StateHolder5) typedBase2).value;
                CoroutineContext coroutineContext = (CoroutineContext) ((TypedContract) typedBase).get();
                // getClass throws NullPointerException on a null context or coroutine context
                // before the store is built.
                context.getClass();
                coroutineContext.getClass();
                // A ReplaceFileCorruptionHandler with SessionDataStoreLambda handles corrupted
                // data, the store runs in a scope made from the coroutine context, and
                // LazyProvider3 is built with kind 0 and the context.
                return SessionResult.create(StoreSerializer.INSTANCE, new ReplaceFileCorruptionHandler<>(new SessionDataStoreLambda(0)), CoroutineUtils.createScope(coroutineContext), new LazyProvider3(0, context));
        }
    }
}
