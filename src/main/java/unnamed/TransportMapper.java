/*
 * Adapts a TransportConverter to MapFunction. apply passes its input to the converter and casts
 * the result to Transport, so a converter returning another type fails with ClassCastException
 * there.
 */
package unnamed;

import ru.syredex.android.profile.entities.Transport;

public final class TransportMapper implements MapFunction {
    public final TransportConverter converter;

    public TransportMapper(TransportConverter converter) {
        this.converter = converter;
    }

    @Override // unnamed.MapFunction
    public final Object apply(Object obj) {
        return (Transport) this.converter.invoke(obj);
    }
}
