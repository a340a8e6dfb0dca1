/*
 * Each get reads the holder's lazyValue at call time, casts it, and wraps it in a new
 * CameraStateProvider.
 */
package unnamed;

public final class StateProvider2 implements Observable2 {
    public final StateHolder5 holder;

    public StateProvider2(StateHolder5 stateHolder5) {
        this.holder = stateHolder5;
    }

    @Override
    public final Object get() {
        s59 state = (s59) this.holder.lazyValue;
        return new CameraStateProvider(state);
    }
}
