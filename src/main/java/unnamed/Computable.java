/*
 * A single operation that produces a result when compute is called.
 */
package unnamed;

public interface Computable {
    Object compute();
}
