/*
 * Immutable copy of a SettingsSnapshot's eleven fields, each assigned one by one in the
 * constructor.
 */
package unnamed;

public final class SettingsSnapshot2 {

    public final String id;
    public final String name;
    public final String description;
    public final String url;
    public final o4e type;
    public final String code;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean required;
    public final Integer minValue;
    public final Integer maxValue;

    /**
     * References are copied as they are, so a null in the source stays null here, including in the
     * Boolean and Integer fields.
     */
    public SettingsSnapshot2(SettingsSnapshot settingsSnapshot) {
        this.id = settingsSnapshot.id;
        this.name = settingsSnapshot.name;
        this.description = settingsSnapshot.description;
        this.url = settingsSnapshot.url;
        this.type = settingsSnapshot.type;
        this.code = settingsSnapshot.code;
        this.enabled = settingsSnapshot.enabled;
        this.visible = settingsSnapshot.visible;
        this.required = settingsSnapshot.required;
        this.minValue = settingsSnapshot.minValue;
        this.maxValue = settingsSnapshot.maxValue;
    }
}
