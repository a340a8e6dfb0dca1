/*
 * Static, mutable slot for one shared ServiceGraph, null until assigned.
 */
package unnamed;

public final class SharedSmHolder {

    public static ServiceGraph sharedInstance;
}
