/*
 * Builds a ColorStateList from a selector XML resource. createFromXml moves the parser to the root
 * start tag, and createFromXmlInner reads each direct item child in turn. For each item, the color
 * is resolved (a non-color reference uses the default color of a nested color state list), its
 * alpha is scaled by an optional multiplier, and an optional L* value changes its lightness while
 * keeping its hue and as much chroma as fits. All other attributes of the item form its state set.
 * Results collect in growable arrays that are trimmed at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.appsflyer.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.google.android.gms.common.util.NumberUtils;

public final class ColorStateListInflater
{
    /**
     * One TypedValue per thread, created on first use, so resource lookups don't allocate per item
     * and concurrent inflations don't share one value.
     */
    public static final ThreadLocal<TypedValue> typedValueHolder;
    
    static {
        typedValueHolder = new ThreadLocal<TypedValue>();
    }
    
    /**
     * Skips parser events until the first start tag (2); reaching the end of the document (1)
     * first throws.
     */
    public static ColorStateList createFromXml(final Resources resources, final XmlResourceParser xmlResourceParser, final Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        int next;
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        if (next == 2) {
            return createFromXmlInner(resources, xmlResourceParser, asAttributeSet, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }
    
    /**
     * The parser must sit on the root start tag, and that tag must be named selector. Reading
     * stops at the end of the document or at the end tag that closes the root.
     */
    public static ColorStateList createFromXmlInner(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Depth of the root's direct children; elements nested deeper are passed over.
        final int innerDepth = xmlPullParser.getDepth() + 1;
        // Both arrays start with room for 20 items and grow in step, and count is the number of
        // slots filled.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            final int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            final int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Only start tags named item at child depth add an entry; all other events are
            // skipped.
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                final int[] attrs = StyleableArrays.COLOR_STATE_LIST_ITEM;
                final TypedArray obtainStyledAttributes;
                // Without a theme, obtainAttributes is used, so attributes that point into a theme
                // are not resolved.
                if (theme == null) {
                    obtainStyledAttributes = resources.obtainAttributes(set, attrs);
                }
                else {
                    obtainStyledAttributes = theme.obtainStyledAttributes(set, attrs, 0, 0);
                }
                // Index 0 holds the color, and a resource id there means the color may reference
                // another resource.
                final int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    final ThreadLocal<TypedValue> typedValueHolder = ColorStateListInflater.typedValueHolder;
                    TypedValue value = typedValueHolder.get();
                    if (value == null) {
                        value = new TypedValue();
                        typedValueHolder.set(value);
                    }
                    // Passing true resolves chains of references down to the final value.
                    resources.getValue(resourceId, value, true);
                    final int valueType = value.type;
                    // TypedValue types 28 to 31 are the color integer types. Any other type is
                    // parsed as a color state list XML, and its default color is used. If that
                    // parse fails, getColor supplies the color, with the same literal default used
                    // in the other branches.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        }
                        catch (final Exception ex) {
                            color = obtainStyledAttributes.getColor(0, -65281);
                        }
                    }
                    else {
                        color = obtainStyledAttributes.getColor(0, -65281);
                    }
                }
                else {
                    color = obtainStyledAttributes.getColor(0, -65281);
                }
                final float alphaMod;
                // Index 1 takes precedence over index 3 for the alpha multiplier; with neither
                // present, it stays at 1 and alpha is left unchanged.
                if (obtainStyledAttributes.hasValue(1)) {
                    alphaMod = obtainStyledAttributes.getFloat(1, 1.0f);
                }
                else if (obtainStyledAttributes.hasValue(3)) {
                    alphaMod = obtainStyledAttributes.getFloat(3, 1.0f);
                }
                else {
                    alphaMod = 1.0f;
                }
                final float lStar;
                // The L* value at index 2 is read only on API 31 or newer when present; otherwise
                // index 4 is used. The default of -1 lies outside the valid range 0 to 100, so
                // hasLStar treats it as absent.
                if (Build.VERSION.SDK_INT >= 31 && obtainStyledAttributes.hasValue(2)) {
                    lStar = obtainStyledAttributes.getFloat(2, -1.0f);
                }
                else {
                    lStar = obtainStyledAttributes.getFloat(4, -1.0f);
                }
                // The array is released here because every styled value needed is already held in
                // a local.
                obtainStyledAttributes.recycle();
                final int attributeCount = set.getAttributeCount();
                final int[] states = new int[attributeCount];
                int stateCount = 0;
                // Each attribute other than color, alpha and L* becomes a state: its resource id
                // when its value is true, the negated id when false. Example:
                // state_checked="false" adds -id.
                for (int j = 0; j < attributeCount; j++) {
                    int attributeNameResource = set.getAttributeNameResource(j);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                            && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        final int nextStateCount = stateCount + 1;
                        if (!set.getAttributeBooleanValue(j, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Cuts the array down to the number of states actually stored.
                final int[] trimStateSet = StateSet.trimStateSet(states, stateCount);
                final boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                // The color changes only when alpha is scaled or a valid L* value is given.
                if (alphaMod != 1.0f || hasLStar) {
                    // Scales alpha, rounds half up and clamps it to 0–255. Example: alpha 255 with
                    // a multiplier of 0.5 gives (int)(127.5 + 0.5) = 128.
                    final int alpha = NumberUtils.clamp((int) (Color.alpha(color) * alphaMod + 0.5f), 0, 255);
                    colorBlock: {
                        if (hasLStar) {
                            final CamColor cam = CamColor.fromColor(color);
                            final float hue = cam.hue;
                            float chroma = cam.chroma;
                            final ColorAppearanceModel model = ColorAppearanceModel.DEFAULT;
                            // Near-gray colors (chroma below 1) and targets that round to 0 or 100
                            // skip the search and take colorFromLStar directly.
                            if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                final float clampedHue;
                                // Hue is held within 0–360 before it is used to build colors.
                                if (hue < 0.0f) {
                                    clampedHue = 0.0f;
                                }
                                else {
                                    clampedHue = Math.min(360.0f, hue);
                                }
                                float lowChroma = 0.0f;
                                float midChroma = chroma;
                                // The first pass tries the full chroma. Later passes bisect
                                // between lowChroma, the highest chroma known to fit, and chroma,
                                // the lowest chroma known not to fit.
                                boolean firstPass = true;
                                // The loop stops once the chroma bracket is narrower than 0.4.
                                // Example: with chroma 40, a miss on the first pass tries 20 next.
                                // A hit at 20 raises lowChroma to 20 and tries 30, while a miss
                                // lowers chroma to 20 and tries 10.
                                CamColor best = null;
                                // Binary search over chroma, and within each step over lightness, for a color matching the requested L*
                                while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                    float bestLStarDiff = 1000.0f;
                                    float highJ = 100.0f;
                                    float lowJ = 0.0f;
                                    float bestDistance = 1000.0f;
                                    CamColor candidate = null;
                                    // Bisects J over 0–100 until the bracket is no wider than
                                    // 0.01, moving toward the target by comparing each candidate's
                                    // L* with it.
                                    while (Math.abs(lowJ - highJ) > 0.01f) {
                                        final float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                        // Candidate at this J with the current chroma and the
                                        // clamped hue, converted to an sRGB int.
                                        final int candidateColor = CamColor.fromJch(midJ, midChroma, clampedHue).toColor(ColorAppearanceModel.DEFAULT);
                                        final float red = ColorMath.linearized(Color.red(candidateColor));
                                        final float green = ColorMath.linearized(Color.green(candidateColor));
                                        final float blue = ColorMath.linearized(Color.blue(candidateColor));
                                        // Row 1 of the sRGB-to-XYZ matrix gives luminance Y from
                                        // the linearized channels.
                                        final float[] row = ColorMath.SRGB_TO_XYZ[1];
                                        final float redPart = red * row[0];
                                        final float redGreenPart = green * row[1] + redPart;
                                        final float y = (blue * row[2] + redGreenPart) / 100.0f;
                                        final float candidateLStar;
                                        // CIE L* from Y is linear below the 0.008856 threshold and
                                        // uses a cube root above it. Example: y = 0.18 gives 116 ×
                                        // 0.5646 − 16 ≈ 49.5.
                                        if (y <= 0.008856452f) {
                                            candidateLStar = y * 903.2963f;
                                        }
                                        else {
                                            candidateLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        final float lStarDiff = Math.abs(lStar - candidateLStar);
                                        // A candidate is kept only if it lies within 0.2 of the
                                        // target L*. Its rendered color, read back into the model,
                                        // must also stay within distance 1 of the same J and
                                        // chroma at the requested hue, which rejects candidates
                                        // whose hue drifted.
                                        if (lStarDiff < 0.2f) {
                                            final CamColor actual = CamColor.fromColor(candidateColor);
                                            final CamColor target = CamColor.fromJch(actual.j, actual.chroma, clampedHue);
                                            final float dJ = actual.jStar - target.jStar;
                                            final float dA = actual.aStar - target.aStar;
                                            final float dB = actual.bStar - target.bStar;
                                            final float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)),
                                                    0.63) * 1.41);
                                            // Each passing candidate overwrites the earlier one,
                                            // so the last acceptable J probed is the one kept.
                                            if (distance <= 1.0f) {
                                                bestDistance = distance;
                                                bestLStarDiff = lStarDiff;
                                                candidate = actual;
                                            }
                                        }
                                        // The J search ends early only when both measures match
                                        // exactly.
                                        if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        if (candidateLStar < lStar) {
                                            lowJ = midJ;
                                        }
                                        else {
                                            highJ = midJ;
                                        }
                                    }
                                    // A hit at full chroma is used as is and skips the chroma
                                    // search.
                                    if (firstPass) {
                                        if (candidate != null) {
                                            color = candidate.toColor(model);
                                            break colorBlock;
                                        }
                                        midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                        firstPass = false;
                                    }
                                    else {
                                        if (candidate == null) {
                                            chroma = midChroma;
                                        }
                                        else {
                                            best = candidate;
                                            lowChroma = midChroma;
                                        }
                                        midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    }
                                }
                                // If no chroma level produced a match, the color falls back to
                                // colorFromLStar.
                                if (best == null) {
                                    color = ColorMath.colorFromLStar(lStar);
                                }
                                else {
                                    color = best.toColor(model);
                                }
                            }
                            else {
                                color = ColorMath.colorFromLStar(lStar);
                            }
                        }
                    }
                    // Keeps the RGB of the possibly adjusted color and puts the scaled alpha in
                    // the top byte.
                    color = 0xffffff & color | alpha << 24;
                }
                final int newCount = count + 1;
                int newSize = 8;
                // The new size is 8 when count is at most 4, otherwise twice count; from the
                // initial 20 slots, the 21st item grows both arrays to 40.
                if (newCount > colors.length) {
                    final int[] copy = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, copy, 0, count);
                    colors = copy;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Built through reflection so the larger array keeps the int[] component type
                    // of stateSpecs.
                    final Class<?> componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    final Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = newCount;
            }
        }
        // Copies into arrays of exact size; a selector with no items yields an empty
        // ColorStateList.
        final int[] finalColors = new int[count];
        final int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
