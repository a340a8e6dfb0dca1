package unnamed;

public final class StubBase extends MessageBuilder implements Mappable {
    // This constructor always fails; instances come from the one below.
    public StubBase() {
        super(null);
        throw null;
    }

    /**
     * The constructor actually used; it hands the message instance to the builder base.
     */
    public StubBase(MessageInstance messageInstance) {
        super(messageInstance);
    }
}
