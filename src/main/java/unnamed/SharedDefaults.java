/*
 * Static shared state: an AUTOMATIC default policy, a Yielder named LOCK, and two volatile
 * snapshot caches.
 */
package unnamed;

public final class SharedDefaults {
    public static final LoadPolicy DEFAULT_POLICY = LoadPolicy.AUTOMATIC;

    public static volatile AuthSnapshot cachedAuth;

    public static volatile SettingsSnapshot cachedSettings;

    public static final Yielder LOCK = new Yielder();
}
