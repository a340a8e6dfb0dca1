/*
 * Helpers for text styling. They merge two span styles, convert encoded text sizes to pixels, and
 * attach color, size and locale spans to a range of a Spannable. A size is a long whose unit type
 * is read with TextUnitDecoder.getType and compared against two type constants. The size helpers
 * convert only those two types.
 */
package unnamed;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class TextStyles {
    /**
     * A null on either side returns the other, so two nulls give null. Otherwise the second
     * style's foreground values and remaining fields are passed to TextStyleMerger together with
     * the first style.
     */
    public static final SpanStyle merge(SpanStyle style, SpanStyle spanStyle) {
        if (style == null) {
            return spanStyle;
        }
        if (spanStyle == null) {
            return style;
        }
        TextForegroundStyle foreground = spanStyle.a_4;
        return TextStyleMerger.mergeTextStyle(style, foreground.a(), foreground.d(), foreground.s(), spanStyle.b,
                spanStyle.c, spanStyle.d, spanStyle.e, spanStyle.f, spanStyle.g, spanStyle.h, spanStyle.i,
                spanStyle.j, spanStyle.k, spanStyle.l, spanStyle.m, spanStyle.n, spanStyle.o);
    }

    // An unspecified size yields fontSize; the two known unit types are converted, anything else is NaN.
    public static final float fontSizeToPx(long size, float fontSize, Density density) {
        if (TextUnitDecoder.isSame(size, TextUnitDecoder.UNSPECIFIED)) {
            return fontSize;
        }
        long type = TextUnitDecoder.getType(size);
        if (TextUnitKind.isSame(type, 4294967296L)) {
            return density.M0(size);
        }
        // With the second type the value acts as a multiplier. For example, 1.5 with fontSize 16
        // gives 24.
        if (TextUnitKind.isSame(type, 8589934592L)) {
            return TextUnitDecoder.getValue(size) * fontSize;
        }
        return Float.NaN;
    }

    public static final float fontSizeToPxScaled(long size, float fontSize, Density density) {
        long type = TextUnitDecoder.getType(size);
        float scale;
        if (TextUnitKind.isSame(type, 4294967296L)) {
            // The !(x > 1.05) form also sends a NaN i0() result down this direct branch. Above
            // 1.05, the scale is the size value divided by the value a0 returns for fontSize. For
            // example, 12 over 16 with fontSize 32 gives 24.
            if (!(density.i0() > 1.05)) {
                return density.M0(size);
            }
            long baseSize = density.a0(fontSize);
            scale = TextUnitDecoder.getValue(size) / TextUnitDecoder.getValue(baseSize);
        } else {
            if (!TextUnitKind.isSame(type, 8589934592L)) {
                return Float.NaN;
            }
            // With the second type the value itself is the scale, so 2.0 doubles fontSize.
            scale = TextUnitDecoder.getValue(size);
        }
        return scale * fontSize;
    }

    public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
        // A color equal to 16 adds no span.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33);
        }
    }

    public static final void applySizeSpan(Spannable spannable, long textSize, Density density, int start, int end) {
        long type = TextUnitDecoder.getType(textSize);
        if (TextUnitKind.isSame(type, 4294967296L)) {
            // The size is rounded to whole pixels, and false tells AbsoluteSizeSpan that the size
            // is in pixels, not dip.
            spannable.setSpan(new AbsoluteSizeSpan(MathConversions.roundToInt(density.M0(textSize)), false), start, end, 33);
            return;
        }
        // A size of any other type adds no span.
        if (TextUnitKind.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitDecoder.getValue(textSize)), start, end, 33);
        }
    }

    public static final void applyLocaleSpan(Spannable spannable, LocaleSet localeSet, int start, int end) {
        // A null set adds no span. Otherwise each locale key is mapped, in order, into a
        // LocaleList.
        if (localeSet != null) {
            // The initial capacity is the set's size when it is a collection, else 10.
            ArrayList<Locale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeSet, 10));
            for (LocaleKey localeKey : localeSet.locales) {
                list.add(localeKey.getLocale());
            }
            Locale[] locales = list.toArray(new Locale[0]);
            Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
            LocaleList localeList = new LocaleList(localesCopy);
            spannable.setSpan(new LocaleSpan(localeList), start, end, 33);
        }
    }
}
