package unnamed;

/**
 * Adds nothing to MessageBuilder beyond also being Mappable.
 */
public final class WrappedRequest extends MessageBuilder implements Mappable {
    public WrappedRequest(ProtoMessage message) {
        super(message);
    }
}
