/*
 * Exposes the shared DefaultConfig singleton through a static DEFAULT constant.
 */
package unnamed;

public final class DefaultsHolder {
    public static final DefaultConfig DEFAULT = DefaultConfig.INSTANCE;
}
