/*
 * An abstract base for dispatchers that act as coroutine context elements under the key d.W.
 * Subclasses implement dispatchTask. dispatch hands work to CoroutineDispatchUtils.dispatchSafely.
 * limitedParallelism checks the level and wraps this dispatcher in a LimitedDispatcher. G and v0
 * look up and remove this element by key. Q wraps a continuation in a DispatchedContinuation bound
 * to this dispatcher, and R resets such a wrapper and cancels its cancellable continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public abstract class CoroutineDispatcher extends kotlin.coroutines.a implements kotlin.coroutines.d {

    /**
     * A key built on d.W with an ElementCast as its function; G and v0 call that function to test
     * a match.
     */
    public static final Key DEFAULT_KEY = new Key(kotlin.coroutines.d.W, new ElementCast());

    @ExperimentalApi
    public static final class Key extends kotlin.coroutines.b<kotlin.coroutines.d, CoroutineDispatcher> {
        public Key(CoroutineContext.a baseKey, Function1 function1) {
            super(baseKey, function1);
        }
    }

    public CoroutineDispatcher() {
        super(kotlin.coroutines.d.W);
    }

    public void dispatch(CoroutineContext context, Runnable block) {
        CoroutineDispatchUtils.dispatchSafely(this, context, block);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        // Only an UnconfinedDispatcher reports that no dispatch is needed; every other subclass
        // returns true unless it overrides this.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // A level below 1 throws before any wrapper exists: 0 or -3 is rejected, while 4 yields a
        // LimitedDispatcher over this dispatcher.
        DispatcherParallelism.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    public abstract void dispatchTask(CoroutineContext context, Runnable block);

    @Override
    public final <E extends CoroutineContext.Element> E G(CoroutineContext.a<E> key) {
        key.getClass();
        if (key instanceof kotlin.coroutines.b) {
            kotlin.coroutines.b abstractKey = (kotlin.coroutines.b) key;
            CoroutineContext.a ownKey = this.a_4;
            ownKey.getClass();
            // A key of type b matches only if it is this element's own key or its b field is that
            // key; any other such key finds nothing.
            if (ownKey != abstractKey && abstractKey.b != ownKey) {
                return null;
            }
            // The key's a function makes the final decision, and a null result falls through to
            // return null.
            CoroutineContext.Element element = (CoroutineContext.Element) abstractKey.a.invoke(this);
            if (element != null) {
                return (E) element;
            }
        } else if (kotlin.coroutines.d.W == key) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final DispatchedContinuation Q(ContinuationImpl continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    @Override
    public final CoroutineContext v0(CoroutineContext.a<?> key) {
        CoroutineContext context = this;
        key.getClass();
        if (key instanceof kotlin.coroutines.b) {
            kotlin.coroutines.b abstractKey = (kotlin.coroutines.b) key;
            CoroutineContext.a ownKey = this.a_4;
            ownKey.getClass();
            if (ownKey != abstractKey && abstractKey.b != ownKey) {
                return this;
            }
            // Removal yields e.a when the key's function accepts this element. If the function
            // returns null, the context comes back unchanged.
            if ((CoroutineContext.Element) abstractKey.a.invoke(this) != null) {
                return kotlin.coroutines.e.a;
            }
        } else if (kotlin.coroutines.d.W == key) {
            context = kotlin.coroutines.e.a;
        }
        return context;
    }

    @Override
    public final void R(Continuation<?> continuation) {
        continuation.getClass();
        // The argument must be a DispatchedContinuation, or this cast throws ClassCastException.
        DispatchedContinuation<?> dispatchedContinuation = (DispatchedContinuation) continuation;
        // The wrapper is reset before its cancellable continuation, if there is one, is cancelled.
        dispatchedContinuation.reset();
        CancellableContinuation cancellableContinuation = dispatchedContinuation.getCancellableContinuation();
        if (cancellableContinuation != null) {
            cancellableContinuation.cancel();
        }
    }

    @Override
    public String toString() {
        // Prints the simple class name and the identity hash in hex, for example
        // "LimitedDispatcher@1a2b3c".
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
