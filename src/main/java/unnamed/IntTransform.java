/*
 * Single-method contract that maps one int value to another int value.
 */
package unnamed;

public interface IntTransform {

    int transform(int n);
}
