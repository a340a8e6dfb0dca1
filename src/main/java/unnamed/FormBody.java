/*
 * A request body of form fields sent as application/x-www-form-urlencoded, with names and values
 * kept in two parallel immutable lists. A single routine both writes the body and measures it, so
 * contentLength and writeTo walk the same bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

public final class FormBody extends Hashing {
    public static final KeyProvider2 FORM_CONTENT_TYPE;
    public final List<String> names;
    public final List<String> values;

    static {
        Regex typeSubtype = KeyProvider2.TYPE_SUBTYPE;
        FORM_CONTENT_TYPE = KeyProvider2.Companion.parse("application/x-www-form-urlencoded");
    }

    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        super();
        // Index i of each list forms one pair, so the two lists must line up. If values is shorter
        // than names, the loop below throws, and extra values are ignored.
        this.names = DefaultTimeZone.toImmutableList(arrayList);
        this.values = DefaultTimeZone.toImmutableList(arrayList2);
    }

    // Measures the encoded length when z is true, otherwise writes the form to the sink.
    public final long writeOrMeasure(ByteSink byteSink, boolean z) {
        Buffer2 buffer;
        if (z) {
            buffer = new Buffer2();
        } else {
            byteSink.getClass();
            // In writing mode byteSink must be non-null, unlike the measuring path, which passes
            // null.
            buffer = byteSink.buffer();
        }
        int size = this.names.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // Bytes 38 and 61 are '&' and '=', so the fields a=1 and b=2 come out as a=1&b=2.
                // Names and values are written as given, with no escaping here.
                buffer.writeByte(38);
            }
            buffer.writeUtf8(this.names.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8(this.values.get(i));
        }
        if (z) {
            // In measuring mode the scratch buffer's size is the result (7 for a=1&b=2), and the
            // buffer is cleared before returning. Writing mode returns 0.
            long j = buffer.size;
            buffer.clear();
            return j;
        }
        return 0L;
    }

    @Override
    public final long contentLength() {
        // The length is measured by writing into a throwaway buffer, so multi-byte UTF-8
        // characters are counted in full.
        return writeOrMeasure(null, true);
    }

    @Override
    public final KeyProvider2 contentType() {
        return FORM_CONTENT_TYPE;
    }

    @Override
    public final void writeTo(ByteSink byteSink) {
        writeOrMeasure(byteSink, false);
    }

    /**
     * Collects names and values in parallel lists for building a FormBody.
     */
    public static final class Builder {
        public final ArrayList names = new ArrayList<>();
        public final ArrayList values = new ArrayList<>();
    }
}
