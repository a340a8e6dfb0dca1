/*
 * A sink whose label is a fixed string. Listeners passed to it are ignored.
 */
package unnamed;

public final class StringKey implements ValueSink {

    @Override
    public final String getLabel() {
        return this.value;
    }

    @Override
    public final void applyListener(SinkListener listener) {
    }
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    public static final class Builder {
    }
}
