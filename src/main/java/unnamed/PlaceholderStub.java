package unnamed;

import java.util.Objects;

public final class PlaceholderStub extends GeneratedMessageBuilder implements BuilderInterface2 {
    // Always fails with a NullPointerException before the superclass is set up.
    public PlaceholderStub() {
        super(Objects.requireNonNull((BuilderParent) null));
    }

    /**
     * This is the usable constructor; the parent goes straight to the superclass.
     */
    public PlaceholderStub(BuilderParent builderParent) {
        super(builderParent);
    }
}
