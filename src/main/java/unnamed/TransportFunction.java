/*
 * Wraps one value that is used in two ways: as a TransportMapper in apply and as a Bundle in
 * create. Each instance therefore suits only one of the two methods.
 */
package unnamed;

import android.os.Bundle;

import ru.syredex.android.profile.entities.Transport;

public final class TransportFunction implements ValueFunction, Cancelable {
    public final Object value;

    public TransportFunction(Object obj) {
        this.value = obj;
    }

    @Override
    public Object apply(Object obj) {
        // A value that is not a TransportMapper, or a mapper result that is not a Transport,
        // throws ClassCastException.
        TransportMapper mapper = (TransportMapper) this.value;
        return (Transport) mapper.invoke(obj);
    }

    @Override
    public Object create(Object obj) {
        Bundle args = (Bundle) this.value;
        AddSnilsFragment2.Companion companion = AddSnilsFragment2.Companion;
        // Each call returns a new AddSnilsFragment2 carrying MarketArgs built from the bundle.
        MarketArgs marketArgs = new MarketArgs(args, null, null, 14);
        companion.getClass();
        AddSnilsFragment2 fragment = new AddSnilsFragment2();
        fragment.setArgs(marketArgs);
        return fragment;
    }
}
