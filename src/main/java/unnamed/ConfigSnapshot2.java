/*
 * Copies five nullable fields from a StateHolder4 into an immutable snapshot, storing the holder's
 * count as generateTimestampMicros.
 */
package unnamed;

public final class ConfigSnapshot2 {
    public final Long generateTimestampMicros;
    public final RotationCode payload;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean expanded;

    public ConfigSnapshot2(StateHolder4 stateHolder4) {
        this.generateTimestampMicros = stateHolder4.count;
        this.payload = stateHolder4.payload;
        this.enabled = stateHolder4.enabled;
        this.visible = stateHolder4.visible;
        this.expanded = stateHolder4.expanded;
    }
}
