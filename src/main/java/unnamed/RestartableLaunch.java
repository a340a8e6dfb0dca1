/*
 * Holds one coroutine job: e starts it in a scope built from the given context plus this object,
 * and b and c cancel it. Calling e again cancels any job still held before launching a new one
 * from the same block. The object is also a tc2 element in the coroutine context. D1 first
 * notifies an f22 from the failing context, then defers to the tc2 handler of the constructor
 * context or rethrows.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class RestartableLaunch implements jj9, tc2 {
    public final la2 scope;
    public final CoroutineContext context;
    public final Function2<zc2, qa2<? super Unit>, Object> block;
    public t26 job;

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // fold applies the operation once, treating this object as a one-element context.
        return operation.invoke(initial, this);
    }

    @Override
    public final void D1(Throwable throwable, CoroutineContext coroutineContext) {
        try {
            // An f22 in the failing coroutine's context is told first, before the exception goes
            // anywhere else.
            f22 handler = coroutineContext.get(f22.b);
            if (handler != null) {
                handler.c(this, throwable);
            }
            var context = this.context;
            // this.context is the constructor context without this element, so the lookup finds an
            // outer handler and never this one.
            tc2 ekhandler = context.get(tc2.a.a);
            if (ekhandler == null) {
                throw rethrow(throwable);
            } else {
                ekhandler.D1(throwable, coroutineContext);
            }
        } catch (Throwable caught) {
            // Anything thrown inside, including the rethrow above, leaves unchanged.
            throw rethrow(caught);
        }
    }

    public RestartableLaunch(CoroutineContext context, Function2<? super zc2, ? super qa2<? super Unit>, ? extends Object> block) {
        this.context = context;
        this.block = (Function2<zc2, qa2<? super Unit>, Object>) (Function2) block;
        // Adding this object to the context makes it the tc2 element of the scope, so coroutines
        // launched there report failures to D1.
        this.scope = ad2.a(context.plus(this));
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return tc2.a.a;
    }

    @Override
    public final void b() {
        t26 oldJob = this.job;
        if (oldJob != null) {
            // b and c both cancel with a new qa6 and clear job; with no job they only clear the
            // field.
            oldJob.d(new qa6());
        }

        this.job = null;
    }

    @Override
    public final void c() {
        t26 oldJob = this.job;
        if (oldJob != null) {
            oldJob.d(new qa6());
        }
        this.job = null;
    }

    @Override
    public final void e() {
        t26 oldJob = this.job;
        if (oldJob != null) {
            // The old job is asked to cancel before its replacement is launched from the same
            // block.
            CancellationException cancellation = new CancellationException("Old job was still running!");
            cancellation.initCause(null);
            oldJob.d(cancellation);
        }
        job = r11.d(scope, null, null, block, 3);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
