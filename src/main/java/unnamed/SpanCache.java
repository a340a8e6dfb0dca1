/*
 * Three weak-keyed maps, each of which drops an entry once its key is no longer strongly
 * reachable.
 */
package unnamed;

import android.text.style.URLSpan;

import java.util.WeakHashMap;

public final class SpanCache {
    public final WeakHashMap<nfc, URLSpan> spansByKey = new WeakHashMap<>();
    public final WeakHashMap<k30.b<dd6.b>, URLSpan> spansByLink = new WeakHashMap<>();
    public final WeakHashMap<k30.b<dd6>, w02> entriesByKey = new WeakHashMap<>();
}
