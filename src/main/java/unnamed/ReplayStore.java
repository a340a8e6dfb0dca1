/*
 * Holds a lifecycle owner, an event buffer from AtomicFlags.create(1) and an atomic state holder
 * that starts at InitialState.INSTANCE.
 */
package unnamed;

public final class ReplayStore<T> {

    public final ConfigurableLifecycleOwner source;

    public final EventBuffer events;
    public final AtomicValueHolder<ReplayState<T>> state;

    public ReplayStore(ConfigurableLifecycleOwner configurableLifecycleOwner) {
        this.source = configurableLifecycleOwner;
        this.events = AtomicFlags.create(1);
        this.state = AtomicFlags.createValueHolder(InitialState.INSTANCE);
    }

}
