/*
 * Builder type for this message contract that only passes its base message on to MessageBuilder.
 */
package unnamed;

public final class ProfileMetadataWrapper extends MessageBuilder implements MessageContract {
    public ProfileMetadataWrapper(tkd base) {
        super(base);
    }
}
