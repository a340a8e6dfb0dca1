package unnamed;

/**
 * Exposes a label and applies a ValueListener to the sink.
 */
public interface ValueSink {

    String getLabel();

    void applyListener(ValueListener listener);
}
