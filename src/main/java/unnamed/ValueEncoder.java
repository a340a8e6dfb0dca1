/*
 * Encodes values keyed by NamedKey, choosing a handler for each key from maps copied out of the
 * builder. writeValue uses the key's type handler, or the default handler when the key has none.
 * writeIterator prefers a list handler, then the fallback, and otherwise writes the elements one
 * by one through writeValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ValueEncoder {
    public final HashMap typeHandlers = new HashMap();
    public final HashMap listHandlers = new HashMap();
    public final ConditionalInterceptor defaultHandler;
    public final FallbackHandler fallbackHandler;

    public ValueEncoder(ValueEncoderBuilder valueEncoderBuilder) {
        // putAll copies the builder's entries, so keys added to the builder afterwards do not
        // reach this encoder.
        typeHandlers.putAll(valueEncoderBuilder.typeHandlers);
        listHandlers.putAll(valueEncoderBuilder.listHandlers);
        defaultHandler = valueEncoderBuilder.defaultHandler;
        fallbackHandler = valueEncoderBuilder.fallbackHandler;
    }

    public final void writeValue(NamedKey namedKey, Object obj, ValueWriter valueWriter) {
        EventDispatcher2 eventDispatcher2 = (EventDispatcher2)typeHandlers.get(namedKey);
        if (eventDispatcher2 != null) {
            eventDispatcher2.dispatch(namedKey, obj, valueWriter);
        } else {
            defaultHandler.dispatch(namedKey, obj, valueWriter);
        }
    }

    public final void writeIterator(NamedKey namedKey, Iterator it, ValueWriter valueWriter) {
        IteratorHandler iteratorHandler = (IteratorHandler)listHandlers.get(namedKey);
        if (iteratorHandler != null) {
            iteratorHandler.dispatch(namedKey, it, valueWriter);
        } else if (fallbackHandler != null && !typeHandlers.containsKey(namedKey)) {
            // Reached only when a fallback exists, the key has no list handler and the key has no
            // type handler.
            fallbackHandler.dispatch(namedKey, it, valueWriter);
        } else {
            // Each element goes through writeValue, so it uses the key's type handler or the
            // default handler. For example, key K with a type handler, no list handler and a
            // fallback set still lands here.
            while(it.hasNext()) {
                Object obj = it.next();
                writeValue(namedKey, obj, valueWriter);
            }
        }

    }
}
