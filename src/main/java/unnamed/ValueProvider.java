/*
 * Contract for anything that supplies a single untyped value on demand.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
