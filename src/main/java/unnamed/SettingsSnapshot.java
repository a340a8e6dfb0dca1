/*
 * Snapshot that copies eleven fields from a RoadFilterParams once, in the constructor. Later
 * changes to the source's fields are not reflected here, and the boxed Boolean and Integer fields
 * can hold null.
 */
package unnamed;

public final class SettingsSnapshot {
    public final String title;
    public final String subtitle;
    public final String code;
    public final String number;
    public final SettingCategory status;
    public final String note;
    public final Boolean enabled;
    public final Boolean hidden;
    public final Boolean flag;
    public final Integer count;
    public final Integer limit;

    /**
     * A null roadFilterParams throws NullPointerException on the first field read.
     */
    public SettingsSnapshot(RoadFilterParams roadFilterParams) {
        super();
        this.title = roadFilterParams.title;
        this.subtitle = roadFilterParams.subtitle;
        this.code = roadFilterParams.code;
        this.number = roadFilterParams.number;
        this.status = roadFilterParams.status;
        this.note = roadFilterParams.note;
        this.enabled = roadFilterParams.enabled;
        this.hidden = roadFilterParams.hidden;
        this.flag = roadFilterParams.flag;
        this.count = roadFilterParams.count;
        this.limit = roadFilterParams.limit;
    }
}
