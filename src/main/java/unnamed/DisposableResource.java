/*
 * Contract for a resource that can be released and asked whether it has been released.
 */
package unnamed;

public interface DisposableResource
{
    void dispose();

    boolean isDisposed();
}
