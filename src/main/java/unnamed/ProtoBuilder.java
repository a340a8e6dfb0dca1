/*
 * Builder for a SettingsMessage in which each setter calls ensureMutable() and then writes one
 * field on the held message. Only the constructor that takes a message can be used, since the
 * no-argument one throws.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder implements Mappable {
    public final void setLabel(String str) {
        ensureMutable();
        ((SettingsMessage) this.message).setName(str);
    }

    public ProtoBuilder() {
        super(failConstruction());
    }

    // The no-argument constructor is not supported; it throws before the superclass is initialized.
    private static GeneratedMessage failConstruction() {
        throw null;
    }

    /**
     * The given message is passed to MessageBuilder, and the setters cast this.message to
     * SettingsMessage.
     */
    public ProtoBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    public final void setDescription(String str) {
        ensureMutable();
        ((SettingsMessage) this.message).setDescription(str);
    }

    public final void setTimestamp(long timestamp) {
        ensureMutable();
        ((SettingsMessage) this.message).setTimestamp(timestamp);
    }
}
