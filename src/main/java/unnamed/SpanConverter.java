/*
 * Function that turns one annotated range item into a packed range entry. It sorts the item's
 * value into a TokenType by runtime type, testing the types in a fixed order. It then converts the
 * value with the ConverterRegistry converter assigned to that type, passing the StateHolder along.
 * Finally it packs the type, the converted value and the item's style, extra and flags through
 * ListFactory2.packRange. String annotations skip conversion and use their text as it is, and a
 * value of any other type yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SpanConverter implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object states, Object data) {
        StateHolder converterRegistry = (StateHolder) states;
        TaskKey.Item item = (TaskKey.Item) data;
        TokenType tokenType;
        Object convertOrFalse;
        Object obj = item.value;
        // The first instanceof that matches decides the type, so the order of these tests decides
        // how a value is classified.
        if (obj instanceof ParagraphAnnotation) {
            tokenType = TokenType.Paragraph;
        } else if (obj instanceof SpanStyle) {
            tokenType = TokenType.Span;
        } else if (obj instanceof VerbatimTtsAnnotation) {
            tokenType = TokenType.VerbatimTts;
        } else if (obj instanceof UrlAnnotationValue) {
            tokenType = TokenType.Url;
        } else if (obj instanceof LinkAnnotation.Url) {
            tokenType = TokenType.Link;
        } else if (obj instanceof LinkAnnotation.Clickable) {
            tokenType = TokenType.Clickable;
        } else if (obj instanceof StringAnnotation) {
            tokenType = TokenType.String;
        } else {
            // A value of an unlisted type gets this helper call and then null, and nothing is
            // packed.
            com.appsflyer.internal.y.a();
            return null;
        }
        TokenType type = tokenType;
        switch (type) {
            case Paragraph:
                // obj already passed an instanceof test, so it is non-null and getClass() cannot
                // throw here.
                obj.getClass();
                // Each case pairs one value type with one registry converter, for example
                // paragraphs with charConverter and spans with longConverter. The StateHolder is
                // passed as the third argument.
                convertOrFalse = ConverterRegistry.convertOrFalse((ParagraphAnnotation) obj, ConverterRegistry.charConverter, converterRegistry);
                break;
            case Span:
                obj.getClass();
                convertOrFalse = ConverterRegistry.convertOrFalse((SpanStyle) obj, ConverterRegistry.longConverter, converterRegistry);
                break;
            case VerbatimTts:
                obj.getClass();
                convertOrFalse = ConverterRegistry.convertOrFalse((VerbatimTtsAnnotation) obj, ConverterRegistry.floatConverter, converterRegistry);
                break;
            case Url:
                obj.getClass();
                convertOrFalse = ConverterRegistry.convertOrFalse((UrlAnnotationValue) obj, ConverterRegistry.doubleConverter, converterRegistry);
                break;
            case Link:
                obj.getClass();
                convertOrFalse = ConverterRegistry.convertOrFalse((LinkAnnotation.Url) obj, ConverterRegistry.shortConverter, converterRegistry);
                break;
            case Clickable:
                obj.getClass();
                convertOrFalse = ConverterRegistry.convertOrFalse((LinkAnnotation.Clickable) obj, ConverterRegistry.byteConverter, converterRegistry);
                break;
            case String:
                obj.getClass();
                convertOrFalse = ((StringAnnotation) obj).text;
                break;
            default:
                // Every TokenType assigned above has its own case, so this default guards the
                // switch over the enum.
                WhenBranches.noMatch();
                return null;
        }
        return ListFactory2.packRange(type, convertOrFalse, item.style, item.extra, item.flags);
    }
}
