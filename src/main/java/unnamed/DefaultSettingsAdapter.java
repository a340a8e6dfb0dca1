/*
 * Wraps the storage-backed base settings as font-scale settings, adding only a constructor.
 */
package unnamed;

public final class DefaultSettingsAdapter extends BaseSettings implements FontScaleSettings {
    public DefaultSettingsAdapter(SettingsStorage storage) {
        super(storage);
    }
}
