/*
 * Contract for anything that can report whether it is valid.
 */
package unnamed;

public interface Validatable {
    boolean isValid();
}
