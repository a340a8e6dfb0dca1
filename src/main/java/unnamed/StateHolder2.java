/*
 * Abstract holder bound to a StateSource that starts with enabled TRUE and pending false;
 * subclasses decide how onValue handles each value.
 */
package unnamed;

public abstract class StateHolder2 {
    public final StateSource source;
    public Boolean enabled;
    public boolean pending;

    public abstract void onValue(Object value);

    public StateHolder2(StateSource source) {
        Boolean initial = Boolean.TRUE;
        this.source = source;
        this.enabled = initial;
        this.pending = false;
    }
}
