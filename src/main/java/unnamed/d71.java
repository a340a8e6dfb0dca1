/*
 * Reads the key list from source.b.getKeys() inside a trace section named from source.a plus
 * "#keys". A null list is replaced by nb3.a, and the result is passed through CollectionsKt.d0.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class d71 implements Function0 {

    public final k71 a;

    public d71(k71 source) {
        this.a = source;
    }

    @Override
    public final Object invoke() {
        k71 source = this.a;
        final String name = source.a;
        try {
            String str = wc1.b(name) + "#keys";
            try {
                Trace.beginSection(str);

                List keys = source.b.getKeys();
                return CollectionsKt.d0(keys == null ? nb3.a : keys);
            } finally {
                // The section ends in this finally block before the AssertionError handler runs,
                // so the begin and end calls stay paired.
                Trace.endSection();
            }
        } catch (AssertionError e) {
            Log.w("CXCP", "Failed to getKeys from " + wc1.b(name) + "}", e);
            // On an AssertionError, a warning is logged under the tag CXCP and ic3.a is returned
            // instead of the error propagating.
            return ic3.a;
        }
    }
}
