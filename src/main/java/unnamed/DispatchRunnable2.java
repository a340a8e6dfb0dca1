/*
 * Runnable whose kind picks one of two jobs: kind 0 delivers a SinkEvent to an event sink's
 * listener, and any other kind asks a DecoderRegistry for a decoder for a TrackFormat and keeps
 * it.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object contextRepository;
    public final Object event;

    public DispatchRunnable2(int kind, Object contextRepository, Object event) {
        this.kind = kind;
        this.contextRepository = contextRepository;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both Object fields are cast according to kind, so a kind that does not match its
                // payload fails with ClassCastException when run.
                EventSinkBase eventSink = (EventSink2) this.contextRepository;
                SinkEvent sinkEvent = (SinkEvent) this.event;
                eventSink.getListener().onEvent(sinkEvent);
                return;
            default:
                DecoderRegistry registry = (DecoderRegistry) this.contextRepository;
                Decoder decoder = registry.createDecoder((TrackFormat) this.event);
                // A null decoder is skipped, so this path never adds a null to the registry's
                // list.
                if (decoder != null) {
                    registry.decoders.add(decoder);
                }
                return;
        }
    }
}
