/*
 * Lends a single lazily opened database connection to coroutine work. useConnection checks the
 * caller's coroutine context for a TransactionElement. If one is there, the block reuses that
 * element's transactor. If not, it wraps the shared connection in a new transactor and runs the
 * block in a context that carries it, so nested calls inside the block share one transactor. close
 * touches the connection only if it was ever opened.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.room.coroutines.ConnectionPool;
import androidx.room.Transactor;

public final class ContextBoundRunner implements ConnectionPool {
    public final SqlDriver driver;
    public final String fileName;
    public final Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object> onOpenConnection;
    /**
     * Created on first use through the provider built from this instance, and shared by every
     * transactor this runner makes.
     */
    public final LazyValue connection;

    /**
     * Coroutine-context entry that carries the current transactor down into nested calls; the
     * single static KEY is how useConnection finds it.
     */
    public static final class TransactionElement implements CoroutineContext.Element {
        public static final Key KEY = new Key();
        public final Transactor transaction;

        public static final class Key implements CoroutineContext.Key<TransactionElement> {
        }

        public TransactionElement(Transactor transactor) {
            this.transaction = transactor;
        }

        @Override
        public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(this, key);
        }

        @Override
        public final CoroutineContext plus(CoroutineContext coroutineContext) {
            return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
        }

        @Override
        public final CoroutineContext.Key<TransactionElement> getKey() {
            return KEY;
        }

        @Override
        public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
            // A lone element folds by applying the operation once to itself.
            return function2.invoke(r, this);
        }

        @Override
        public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }
    }

    public ContextBoundRunner(SqlDriver driver, String fileName, Function2<? super Function1<? super Continuation<Object>, ? extends Object>, ? super Continuation<Object>, ? extends Object> onOpenConnection) {
        this.driver = driver;
        this.fileName = fileName;
        this.onOpenConnection = (Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object>) (Function2) onOpenConnection;
        // Deferring the open means constructing a runner never touches the database file.
        this.connection = LazyFactory2.synchronizedLazy(new LazyProvider2(this));
    }

    @Override
    public final void close() throws Exception {
        LazyValue lazyConnection = this.connection;
        // Checking isInitialized first keeps close from opening a connection only to close it.
        if (lazyConnection.isInitialized()) {
            ((DatabaseConnection) lazyConnection.getValue()).close();
        }
    }

    @Override
    public final Object useConnection(boolean readOnly, Function2 function2, ContinuationImpl sa) {
        // A missing element gives null, which leads to the fresh-transactor path below.
        TransactionElement element = sa.getContext().get(TransactionElement.KEY);
        Transactor current;
        if (element != null) {
            current = element.transaction;
        } else {
            current = null;
        }
        // Reusing the enclosing transactor keeps the block on the same connection and transaction
        // as its caller.
        if (current != null) {
            return function2.invoke(current, sa);
        }
        // getValue opens the connection on the first call and returns the same one afterwards.
        DatabaseConnection value = (DatabaseConnection) connection.getValue();
        Function2 openCallback = this.onOpenConnection;
        Transactor transactor = new Transactor(openCallback, value);
        // The new element is added to the context so that any useConnection call made inside the
        // block takes the reuse branch above.
        return CoroutineBuilders.withContext(new TransactionElement(transactor), new UseConnectionContinuation(function2, transactor, null), sa);
    }
}
