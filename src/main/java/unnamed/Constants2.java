/*
 * Exposes one shared constant, created once when the class loads.
 */
package unnamed;

public final class Constants2 {
    public static final q46.a KEYS = q46.a.a("", "", "", "");
}
