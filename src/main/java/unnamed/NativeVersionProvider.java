/*
 * Singleton whose getVersion returns VersionSource.get() unchanged on each call.
 */
package unnamed;

public final class NativeVersionProvider {
    public static final NativeVersionProvider INSTANCE = new NativeVersionProvider();

    public final int getVersion() {
        return VersionSource.get();
    }
}
