/*
 * Coroutine body that runs a blocking block on the current thread and ties thread interruption to
 * coroutine cancellation. create stores the receiver scope in L$0. invokeSuspend reads that
 * scope's context, sets up an ewb state object, checks its atomic state word, runs the block and
 * then always calls threadState.s(). An InterruptedException from this path becomes a
 * CancellationException with the original as its cause. Any other throwable is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@vm2(c = "kotlinx.coroutines.InterruptibleKt$runInterruptible$2", f = "Interruptible.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RunInterruptibleContinuation extends nbb implements Function2 {
    // Holds the receiver scope passed to create, which invokeSuspend casts back to zc2.
    public Object L$0;
    public final Function0<Object> $block;

    public RunInterruptibleContinuation(Function0<Object> function0, qa2<? super RunInterruptibleContinuation> continuation) {
        super(2, (qa2) continuation);
        this.$block = function0;
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        RunInterruptibleContinuation runInterruptible = new RunInterruptibleContinuation(this.$block, (qa2) continuation);
        runInterruptible.L$0 = obj;
        return (qa2<Unit>) (qa2) runInterruptible;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((RunInterruptibleContinuation) (Object) create((zc2) obj, (qa2) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            zc2 scope = (zc2) this.L$0;
            mp9.b(obj);
            CoroutineContext coroutineContext = scope.getCoroutineContext();
            Function0<Object> block = this.$block;
            try {
                // Lets the compiler accept the InterruptedException handler below
                if (false) {
                    throw (InterruptedException) null;
                }
                ewb threadState = new ewb();
                // threadState.i keeps whatever z26.e returns for the context and the state object.
                // It is set before the state word is read.
                threadState.i = z26.e(z26.d(coroutineContext), threadState);
                AtomicIntegerFieldUpdater stateUpdater = ewb.j;
                while (true) {
                    // States 0, 2 and 3 go on to run the block. The loop repeats only when the
                    // compare-and-set on state 0 fails because the value changed in the meantime.
                    int state = stateUpdater.get(threadState);
                    if (state != 0) {
                        if (state != 2 && state != 3) {
                            // Any other state goes to ewb.t, and the throw keeps control from
                            // reaching the block.
                            ewb.t(state);
                            throw null;
                        }
                    } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                        continue;
                    }
                    try {
                        return block.invoke();
                    } finally {
                        // s() runs whether the block returns or throws, so it happens before an
                        // InterruptedException is converted.
                        threadState.s();
                    }
                }
            } catch (InterruptedException e) {
                // The conversion lets interruption surface as coroutine cancellation while keeping
                // the interrupt as its cause.
                throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
            }
        } catch (Throwable thrown) {
            // The CancellationException from the inner handler is also caught here and thrown
            // again unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown as it is. The RuntimeException
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
