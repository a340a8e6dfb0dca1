/*
 * Ignores the attributes and range and returns a new SkewTextSpan on every call.
 */
package unnamed;

public final class SkewTextSpanFactory implements SpanFactory {
    @Override // unnamed.SpanFactory
    public final Object create(TextAttrs textAttrs, TextRange charRange) {
        return new SkewTextSpan();
    }
}
