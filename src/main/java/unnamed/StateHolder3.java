/*
 * Holds one dya created by eya.a; mirror refers to the same object as state.
 */
package unnamed;

public final class StateHolder3 {
    public final dya state = eya.a("");
    public final dya mirror;

    public StateHolder3() {
        dya value = this.state;
        this.mirror = value;
    }
}
