package unnamed;

import java.util.Objects;

/**
 * Builder over a GeneratedMessage default instance; only the one-argument constructor is usable.
 */
public final class DefaultMessage extends MessageBuilder implements Mappable {

    public DefaultMessage(final GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    // Not meant to be called: always fails before the base constructor runs.
    public DefaultMessage() {
        super((GeneratedMessage) Objects.requireNonNull(null));
    }
}
