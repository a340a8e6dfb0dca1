/*
 * Static helpers that wrap sinks, sources and input streams in this program's wrapper types, and
 * turn a font weight and style into a style flag value.
 */
package unnamed;

import java.io.InputStream;
import okio.Timeout;

public final class ReaderFactory {
    public static final SourceWrapper wrapFlowSource(BufferedSink sink) {
        return new SourceWrapper(sink);
    }

    public static final SinkWrapper wrapFlowSink(ByteSource2 source) {
        return new SinkWrapper(source);
    }

    /**
     * Bold is bit 1 and italic is bit 2: SEMI_BOLD with style 1 gives 3, and a weight ordered
     * below SEMI_BOLD with style 0 gives 0.
     */
    public static final int computeFlags(FontWeight weight, int style) {
        boolean isBold = weight.compareTo(FontWeight.SEMI_BOLD) >= 0;
        boolean isItalic = style == 1;
        int result;
        if (isItalic && isBold) {
            result = 3;
        } else if (isBold) {
            result = 1;
        } else if (isItalic) {
            result = 2;
        } else {
            result = 0;
        }

        return result;
    }

    public static final InputStreamSource createReader(InputStream stream) {
        // The new okio Timeout has no deadline and no timeout set.
        return new InputStreamSource(stream, new Timeout());
    }
}
