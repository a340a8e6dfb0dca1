/*
 * Describes one asynchronous step that maps an input to a ListenableFuture of the output and may
 * throw while starting it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

@FunctionalInterface
public interface AsyncApplier<I, O> {
  ListenableFuture<O> apply(I input) throws InterruptedException, ExecutionException;
}
