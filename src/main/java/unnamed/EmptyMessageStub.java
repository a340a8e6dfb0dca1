/*
 * Implements ResolvableItem; each of its four members throws when called, so none of them ever
 * returns a value.
 */
package unnamed;

public final class EmptyMessageStub implements ResolvableItem {
    @Override
    public final int compareTo(Object obj) {
        throw null;
    }

    @Override
    public final FieldType2 getMetadata() {
        throw null;
    }

    @Override
    public final boolean isActive() {
        throw null;
    }

    @Override
    public final FieldType getPayload() {
        throw null;
    }
}
