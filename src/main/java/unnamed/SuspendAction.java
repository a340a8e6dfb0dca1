/*
 * A suspendable action, plus a factory that builds one from a request and an execution context.
 */
package unnamed;

public interface SuspendAction {
  Object execute(final ContinuationImpl continuationImpl);

  interface Factory {
    SuspendAction create(final Request request, final ExecutionContext executionContext);
  }
}
