/*
 * Class with no members whose static block creates one instance and discards it when the class is
 * initialized.
 */
package unnamed;

public final class StaticInitializer {
    static {
        new StaticInitializer();
    }
}
