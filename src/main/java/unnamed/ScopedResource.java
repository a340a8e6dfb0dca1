/*
 * Sized type with a nested Owner interface that is also sized.
 */
package unnamed;

public interface ScopedResource extends Sized {
    public interface Owner extends Sized {
    }
}
