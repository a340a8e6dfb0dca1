/*
 * Provider that builds a new data store on each get call. It reads the Android Context from the
 * holder, takes a coroutine context and a serializer from their providers, and passes them to
 * StoreFactory.create.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import com.google.android.gms.common.Scopes;

public final class ContextScopeProvider implements Observable2 {
    public final InstanceHolder contextHolder;
    public final DependencyProvider<CoroutineContext> contextProvider;
    public final DependencyProvider<StoreSerializer> serializerProvider;

    public ContextScopeProvider(InstanceHolder instanceHolder, DependencyProvider provider, DependencyProvider provider2) {
        this.contextHolder = instanceHolder;
        this.contextProvider = provider;
        this.serializerProvider = provider2;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextHolder.instance;
        CoroutineContext coroutineContext = this.contextProvider.get();
        StoreSerializer serializer = this.serializerProvider.get();
        // A corrupt file is replaced with a value that DefaultValueProducer makes from the same
        // serializer. The coroutine context is turned into a scope by Scopes.scopeOf, and the
        // Context reaches the factory through ContextLambda.
        return StoreFactory.create(serializer, new ReplaceFileCorruptionHandler<>(new DefaultValueProducer(serializer)), Scopes.scopeOf(coroutineContext), new ContextLambda(2, context));
    }
}
