/*
 * Maps a StateHolder and a URL link annotation to ArrayBuilder.of over the annotation's url and
 * its listener converted with LISTENER_CONVERTER against that holder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ResultPairMapper implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StateHolder $this$convertOrFalse = (StateHolder) obj;
        LinkAnnotation.Url currentAnnotation = (LinkAnnotation.Url) obj2;
        return ArrayBuilder.of(currentAnnotation.url, ConverterRegistry.convert(currentAnnotation.listener, ConverterRegistry.LISTENER_CONVERTER, $this$convertOrFalse));
    }
}
