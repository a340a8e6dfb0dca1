/*
 * Process-wide holder, created on first use, for a mutable ParcelableOptions value, next to a
 * shared default options constant.
 */
package unnamed;

public final class SettingsHolder {

    public static SettingsHolder instance;

    /**
     * Starts as null; nothing here assigns DEFAULT_SETTINGS to it.
     */
    public ParcelableOptions settings;

    public static final ParcelableOptions DEFAULT_SETTINGS = new ParcelableOptions(0, false, false, 0, 0);

    /**
     * Synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized SettingsHolder getInstance() {
        SettingsHolder holder = instance;

        if (holder == null) {
            SettingsHolder newholder = new SettingsHolder();
            instance = newholder;
        }
        return instance;
    }

}
