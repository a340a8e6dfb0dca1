package unnamed;

/**
 * Holds one static ServiceModule reference that any code can read or replace.
 */
public final class SharedHolder {
    public static ServiceModule sharedInstance;
}
