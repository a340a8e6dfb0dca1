/*
 * Disposable job contract exposing its parent handle and whether it handles a given throwable.
 */
package unnamed;

@InternalApi
public interface CancellableParentJob extends DisposableResource {
    JobHandle getParent();

    boolean handlesException(Throwable cause);
}
