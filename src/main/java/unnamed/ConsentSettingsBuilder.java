package unnamed;

import java.util.Objects;

public final class ConsentSettingsBuilder extends MessageBuilder implements Mappable {
    public ConsentSettingsBuilder(GeneratedMessage message) {
        super(message);
    }

    public ConsentSettingsBuilder() {
        // Always throws a NullPointerException before the superclass constructor runs.
        super(Objects.requireNonNull((GeneratedMessage) null));
    }
}
