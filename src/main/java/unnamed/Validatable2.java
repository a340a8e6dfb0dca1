/*
 * Contract for objects that report whether they are valid.
 */
package unnamed;

public interface Validatable2 {
     boolean isValid();
}
