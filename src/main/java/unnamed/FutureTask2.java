/*
 * Chains an asynchronous step after an input future. run waits for the input, passes its value to
 * function, and completes this future through the completer with the result or failure of the
 * future that function returns. The delegate holds this future's own state. cancel cancels the
 * delegate and forwards the cancel to the input and to any output future in flight. doneLatch
 * opens when run finishes, so the get methods wait for the input, then run, then the output,
 * before reading the delegate. run must execute once for get to pass the latch.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureTask2<I, O> extends DelegatingFuture<O> implements Runnable {
    /**
     * Applied once to the input value. run nulls it in its finally block so it is not kept alive.
     */
    public AsyncApplier<? super I, ? extends O> function;
    /**
     * Nulled by run once it finishes, after which cancel and get skip it.
     */
    public ListenableFuture<? extends I> inputFuture;
    /**
     * Output future from function while it is pending. It is volatile because cancel and get read
     * it from other threads, and it is cleared when the output completes.
     */
    public volatile ListenableFuture<? extends O> pendingFuture;
    /**
     * Opens once run has finished, whatever the outcome.
     */
    public final CountDownLatch doneLatch;
    // Hands the mayInterruptIfRunning flag of a cancel over to run()
    public final LinkedBlockingQueue handoffQueue;

    public FutureTask2(AsyncApplier<? super I, ? extends O> function, ListenableFuture<? extends I> inputFuture) {
        super();
        // Capacity 1 suffices because put happens only after a successful delegate cancel, and a
        // future cancels successfully at most once.
        this.handoffQueue = new LinkedBlockingQueue<>(1);
        this.doneLatch = new CountDownLatch(1);
        this.function = function;
        // Dereferencing rejects a null input future with a NullPointerException.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }

    /**
     * Blocks until an element arrives, retrying through interrupts and restoring the interrupt
     * flag afterwards so the caller still sees it.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while(true) {
            Object value;
            try {
                value = queue.take();
            }
            catch(InterruptedException e) {
                interrupted = true;
                continue;
            }
            catch(Throwable e) {
                if(interrupted) {
                    Thread.currentThread().interrupt();
                }

                throw e;
            }

            if(interrupted) {
                Thread.currentThread().interrupt();
            }

            return value;
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the delegate forwards the cancel and hands the flag
        // to run.
        boolean cancel = this.delegate.cancel(mayInterruptIfRunning);
        if(cancel) {
            LinkedBlockingQueue handoffQueue = this.handoffQueue;
            Boolean mayInterruptIfRunning2 = mayInterruptIfRunning;
            boolean interrupted = false;
            while(true) {
                try {
                    // If put is interrupted the loop retries, and the thread is re-interrupted
                    // afterwards.
                    handoffQueue.put(mayInterruptIfRunning2);
                }
                catch(InterruptedException e) {
                    interrupted = true;
                    continue;
                }
                catch(Throwable e) {
                    if(interrupted) {
                        Thread.currentThread().interrupt();
                    }

                    throw e;
                }

                if(interrupted) {
                    Thread.currentThread().interrupt();
                }

                // Propagates the cancellation to the input and to any output already produced;
                // either reference may already be null.
                ListenableFuture inputFuture = this.inputFuture;
                if(inputFuture != null) {
                    inputFuture.cancel(mayInterruptIfRunning);
                }

                ListenableFuture pendingFuture = this.pendingFuture;
                if(pendingFuture != null) {
                    pendingFuture.cancel(mayInterruptIfRunning);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // A future that is already done skips the staged waits and reads the result directly.
        if(!this.delegate.isDone()) {
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if(unit != nanos) {
                // Works in nanoseconds so elapsed time can be subtracted; 5 seconds becomes
                // 5_000_000_000.
                timeout = nanos.convert(timeout, unit);
                unit = nanos;
            }

            ListenableFuture inputFuture = this.inputFuture;
            if(inputFuture != null) {
                long startTime = System.nanoTime();
                inputFuture.get(timeout, unit);
                // The remaining budget shrinks by the time spent waiting, so if the input took 2
                // of 5 seconds, 3 remain. Math.max stops a non-positive reading from extending the
                // budget.
                timeout -= Math.max(0L, System.nanoTime() - startTime);
            }

            long startTime2 = System.nanoTime();
            // Waits for run to finish, so pendingFuture is either set or already cleared when
            // read.
            if(this.doneLatch.await(timeout, unit)) {
                timeout -= Math.max(0L, System.nanoTime() - startTime2);
                ListenableFuture pendingFuture = this.pendingFuture;
                if(pendingFuture != null) {
                    pendingFuture.get(timeout, unit);
                }
            }
            else {
                // The latch did not open within the remaining time.
                throw new TimeoutException();
            }
        }

        return this.delegate.get(timeout, unit);
    }

    @Override
    public final void run() {
        try {
            Object input;
            try {
                // Blocks until the input completes, without giving up on interrupts.
                input = FutureUtils.getUninterruptibly(this.inputFuture);
            }
            catch(CancellationException ex) {
                // A cancelled input cancels this future without interrupting.
                this.cancel(false);
                return;
            }
            catch(ExecutionException executionException) {
                Throwable cause = executionException.getCause();
                CompletableAdapter.Resolver<O> resolver = this.completer;
                if(resolver != null) {
                    // Failures are unwrapped so callers see the input's original cause.
                    resolver.setException(cause);
                }

                return;
            }

            // function may throw, and the outer catches turn that into a failure of this future.
            final ListenableFuture<? extends O> output = this.function.apply((I) input);
            // Published before the cancellation check so a concurrent cancel sees it and cancels
            // it.
            this.pendingFuture = output;
            // A cancel arrived first, so run takes the flag that cancel puts, waiting if it is not
            // there yet, and cancels the output the same way.
            if(this.delegate.isCancelled()) {
                output.cancel((Boolean) takeUninterruptibly(this.handoffQueue));
                this.pendingFuture = null;
            }
            else {
                // Completes this future when the output finishes, on the executor from
                // ListenerExecutors.
                output.addListener(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Object result = FutureUtils.getUninterruptibly(output);
                            CompletableAdapter.Resolver resolver = FutureTask2.this.completer;
                            if(resolver != null) {
                                resolver.set(result);
                            }
                        }
                        catch(CancellationException ex) {
                            FutureTask2.this.cancel(false);
                        }
                        catch(ExecutionException executionException) {
                            Throwable cause = executionException.getCause();
                            CompletableAdapter.Resolver resolver = FutureTask2.this.completer;
                            if(resolver != null) {
                                resolver.setException(cause);
                            }
                        }
                        finally {
                            // Clears the output reference once it has finished, on every outcome.
                            FutureTask2.this.pendingFuture = null;
                        }
                    }
                }, ListenerExecutors.get());
            }
        }
        catch(UndeclaredThrowableException e) {
            // Unwraps the cause of an UndeclaredThrowableException before failing this future.
            Throwable cause = e.getCause();
            CompletableAdapter.Resolver<O> resolver = this.completer;
            if(resolver != null) {
                resolver.setException(cause);
            }
        }
        catch(Exception e) {
            CompletableAdapter.Resolver<O> resolver = this.completer;
            if(resolver != null) {
                resolver.setException(e);
            }
        }
        catch(Error e) {
            CompletableAdapter.Resolver<O> resolver = this.completer;
            if(resolver != null) {
                resolver.setException(e);
            }
        }
        finally {
            // Drops the references and opens the latch on every path, including the early returns
            // above.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }

    @Override
    public final O get() throws InterruptedException, ExecutionException {
        if(!this.delegate.isDone()) {
            // Waits for the input, then for run, then for the output, and only then reads the
            // delegate.
            ListenableFuture inputFuture = this.inputFuture;
            if(inputFuture != null) {
                inputFuture.get();
            }

            this.doneLatch.await();
            ListenableFuture pendingFuture = this.pendingFuture;
            if(pendingFuture != null) {
                pendingFuture.get();
            }
        }

        return this.delegate.get();
    }
}
