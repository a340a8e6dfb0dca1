/*
 * ds0 controller for work specs whose j.a is oa7.NOT_ROAMING; c reports 7.
 */
package unnamed;

public final class NetworkNotRoamingController extends ds0 {
    public final int trackedId;

    static {
        ei6.f("NetworkNotRoamingCtrlr");
    }

    @Override
    public final int c() {
        return trackedId;
    }

    public NetworkNotRoamingController(na7 tracker) {
        super(tracker);
        trackedId = 7;
    }

    @Override
    public final boolean b(h3d workSpec) {
        return workSpec.j.a == oa7.NOT_ROAMING;
    }

    @Override
    public final boolean d(Object value) {
        ja7 state = (ja7) value;
        state.getClass();
        // True unless a and d are both set and e is clear; for example, a=true, d=true, e=false
        // gives false.
        return !state.a || !state.d || state.e;
    }

}
