/*
 * Sets a typeface span on a Spannable for one styled range. invoke3 takes a SpanStyle plus start
 * and end offsets, fills in defaults for a missing weight, style or synthesis, asks the owner's
 * font resolver for a typeface and sets a TypefaceStyleSpan over that range. Results that are not
 * constant are also pushed onto the owner's tracker chain, which this class changes.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import kotlin.Unit;

public final class TypefaceSpanApplier implements TriFunction {
    public final Spannable spannable;
    public final TypefaceFactory typefaceFactory;

    public TypefaceSpanApplier(Spannable spannable, TypefaceFactory typefaceFactory) {
        this.spannable = spannable;
        this.typefaceFactory = typefaceFactory;
    }

    /**
     * Arguments arrive as Object and are cast to SpanStyle and two Integers; other types throw
     * ClassCastException, and a null offset throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke3(Object styleObject, Object startObject, Object endObject) {
        SpanStyle spanStyle = (SpanStyle) styleObject;
        int intValue = (Integer) startObject;
        int intValue2 = (Integer) endObject;
        NullableFontFamily fontFamily = spanStyle.fontFamily;
        FontWeight fontWeight = spanStyle.fontWeight;
        if (fontWeight == null) {
            fontWeight = FontWeight.NORMAL;
        }
        FontStyle fontStyle = spanStyle.fontStyle;
        int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
        FontSynthesisFlags fontSynthesis = spanStyle.fontSynthesis;
        int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
        TextLayoutIntrinsics owner = this.typefaceFactory.owner;
        StateValue typefaceResult = owner.fontResolver.resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
        Typeface typeface;
        if (!(typefaceResult instanceof StateValue.ConstantStateValue)) {
            // Results that may still change are tracked so the text can be relaid out later.
            TypefaceTracker previous = owner.resolvedTypefaces;
            // Each new tracker wraps the previous head, so owner.resolvedTypefaces becomes a chain
            // holding every non-constant result.
            TypefaceTracker tracker = new TypefaceTracker(typefaceResult, previous);
            owner.resolvedTypefaces = tracker;
            typeface = (Typeface) tracker.initialValue;
        } else {
            typeface = (Typeface) ((StateValue.ConstantStateValue) typefaceResult).value;
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
        // extend the span.
        this.spannable.setSpan(new TypefaceStyleSpan(typeface), intValue, intValue2, 33);
        return Unit.INSTANCE;
    }
}
