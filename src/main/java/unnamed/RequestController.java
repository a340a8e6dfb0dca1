/*
 * A contract for a request sink: isReady reports readiness, and submitRequest takes a Continuation
 * as a suspend-style call.
 */
package unnamed;

public interface RequestController {
    boolean isReady();

    Object submitRequest(DelayedInvokeLambda delayedInvokeLambda, Continuation continuation);
}
