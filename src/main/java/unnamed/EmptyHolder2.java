/*
 * Holds only an empty nested Placeholder class with no fields or behavior.
 */
package unnamed;

public final class EmptyHolder2 {

    public static final class Placeholder {
    }
}
