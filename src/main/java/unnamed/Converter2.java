/*
 * Generic interface from type F to type T that declares no methods.
 */
package unnamed;

public interface Converter2<F, T> {
}
