/*
 * Appendable CharSequence that keeps plain text in a StringBuilder and keeps span records on a
 * separate stack. Appending Spanned text records each span shifted by the text length at that
 * moment. attachSpan adds spans directly. subSequence rebuilds a SpannableStringBuilder holding
 * the spans that overlap the requested range, clipped to it. Records are pushed to the front of
 * the deque, so the newest comes first, and subSequence reads them oldest first.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannableBuilder implements Appendable, CharSequence {

    public final ArrayDeque<SpanRecord> spanStack = new ArrayDeque<>(8);

    public final StringBuilder text = new StringBuilder("");

    public SpannableBuilder() {
        // An empty String is not Spanned, so this records nothing.
        this.recordSpans(0, "");
    }

    /**
     * Null spans are ignored. Arrays are flattened recursively, so each element gets its own
     * record over the same start and end with SPAN_EXCLUSIVE_EXCLUSIVE flags.
     */
    public static void attachSpan(SpannableBuilder builder, Object span, int start, int end) {
        if (span == null) return;
        if (span.getClass().isArray()) {
            for (Object s : (Object[]) span) attachSpan(builder, s, start, end);
        } else {
            builder.spanStack.push(new SpanRecord(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
        }
    }

    /**
     * Only the text grows; no span is recorded for a single char.
     */
    public void appendChar(final char c) {
        text.append(c);
    }

    @Override public Appendable append(final CharSequence c, final int s, final int e) {
        final CharSequence sub = c.subSequence(s, e);
        // The offset is taken before appending, so a span at 0..3 in the appended text is recorded
        // at 5..8 when the builder already holds five chars.
        final int offset = text.length();
        recordSpans(offset, sub);
        text.append(sub);
        return this;
    }

    public void recordSpans(final int offset, final CharSequence c) {
        if (!(c instanceof Spanned)) return;
        final Spanned spanned = (Spanned) c;
        // Spans of a marker builder are pushed in reverse order.
        final boolean reverse = c instanceof SpannedBuilderMarker;
        final Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
        final int spanCount = spans == null ? 0 : spans.length;
        if (spanCount <= 0) return;
        if (reverse) {
            for (int i = spanCount - 1; i >= 0; i--) {
                final Object o = spans[i];
                final SpannableStringBuilder sb = (SpannableStringBuilder) c;
                final int s = sb.getSpanStart(o) + offset;
                final int e = sb.getSpanEnd(o)   + offset;
                final int f = sb.getSpanFlags(o);
                this.spanStack.push(new SpanRecord(o, s, e, f));
            }
        } else {
            for (int i = 0; i < spanCount; i++) {
                final Object o = spans[i];
                final int s = spanned.getSpanStart(o) + offset;
                final int e = spanned.getSpanEnd(o)   + offset;
                final int f = spanned.getSpanFlags(o);
                this.spanStack.push(new SpanRecord(o, s, e, f));
            }
        }
    }

    @Override public char charAt(final int pos) {
        return text.charAt(pos);
    }

    @Override public int length() {
        return text.length();
    }

    @Override public CharSequence subSequence(final int start, final int end) {
        final String sub = text.substring(start, end);
        final int length = sub.length();
        final List<SpanRecord> spanStackSnapshot;
        // An empty range selects no spans, so the plain String is returned.
        if (end <= start || start < 0 || end > text.length()) {
            spanStackSnapshot = Collections.emptyList();
        } else if (text.length() == end && start == 0) {
            // For the full text, the deque is copied and reversed so spans are applied oldest
            // first.
            final ArrayList<SpanRecord> spans = new ArrayList<>(spanStack);
            Collections.reverse(spans);
            spanStackSnapshot = Collections.unmodifiableList(spans);
        } else {
            final ArrayList<SpanRecord> spanSnapshot = new ArrayList<>(0);
            for (final Iterator<SpanRecord> i = spanStack.descendingIterator(); i.hasNext(); ) {
                final SpanRecord rec = i.next();
                // A record is kept if it starts inside, ends inside or encloses the range. For
                // range 2..6, a span at 0..4 ends inside and becomes 0..2 after clipping.
                final boolean starts = rec.start >= start && rec.start < end;
                final boolean ends   = rec.end <= end && rec.end > start;
                final boolean incs   = rec.start < start && rec.end > end;
                if (starts || ends || incs) spanSnapshot.add(rec);
            }
            spanStackSnapshot = Collections.unmodifiableList(spanSnapshot);
        }
        // Without overlapping spans the caller gets a plain String instead of a spannable copy.
        if (spanStackSnapshot.isEmpty()) return sub;
        final SpannableStringBuilder result = new SpannableStringBuilder(sub);
        for (final SpanRecord rec : spanStackSnapshot) {
            // Offsets are rebased to the substring and clamped to 0..length, so partly overlapping
            // spans are trimmed rather than rejected.
            final int s = Math.max(0, rec.start - start);
            final int e = Math.min(length, rec.end - start);
            result.setSpan(rec.span, s, e, rec.flags);
        }
        return result;
    }

    /**
     * Immutable record of one span with its absolute start, end and flags in the builder's text.
     */
    public static final class SpanRecord {
        public final   Object       span;
        public final   int          start;
        public final   int          end;
        public final   int          flags;
        public SpanRecord(Object span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end   = end;
            this.flags = flags;
        }
    }

    /**
     * Returns only the characters; recorded spans are dropped.
     */
    @Override public String toString() {
        return text.toString();
    }

    @Override public Appendable append(char c) {
        text.append(c);
        return this;
    }

    @Override public Appendable append(CharSequence c) {
        final int offset = text.length();
        recordSpans(offset, c);
        text.append(c);
        return this;
    }

    /**
     * Marker type whose spans recordSpans walks in reverse array order.
     */
    public static final class SpannedBuilderMarker extends SpannableStringBuilder {
        public SpannedBuilderMarker(CharSequence text) {
            super(text);
        }
    }
}
