/*
 * Maps view state sets to CornerSizeSpec values. Entries are kept in insertion order in two
 * parallel arrays, and findValue returns the value of the first entry whose spec matches. inflate
 * reads the item children of the current XML element, turns each item's attributes into a state
 * spec and a corner size, and adds them through addState.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.appsflyer.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateListValueMap {

    /**
     * Parallel with values: index i in both arrays is one entry, and only the first stateCount
     * slots are in use.
     */
    public int[][] stateSpecs = new int[10][];

    public CornerSizeSpec[] values = new CornerSizeSpec[10];

    public int stateCount;

    public CornerSizeSpec defaultValue;

    public static StateListValueMap withDefault(CornerSizeSpec defaultValue) {
        StateListValueMap map = new StateListValueMap();
        map.addState(StateSet.WILD_CARD, defaultValue);
        return map;
    }

    public final void addState(int[] stateSpec, CornerSizeSpec value) {
        // The first entry, and any later entry with an empty spec such as StateSet.WILD_CARD,
        // becomes the default; the last such entry wins.
        if (stateCount == 0 || stateSpec.length == 0) {
            this.defaultValue = value;
        }
        if (stateCount >= stateSpecs.length) {
            // Growth is by ten slots: with 10 entries stored, adding the eleventh copies them into
            // arrays of 20.
            int newCapacity = stateCount + 10;
            int[][] newStateSpecs = new int[newCapacity][];
            System.arraycopy(stateSpecs, 0, newStateSpecs, 0, stateCount);
            stateSpecs = newStateSpecs;
            CornerSizeSpec[] newValues = new CornerSizeSpec[newCapacity];
            System.arraycopy(values, 0, newValues, 0, stateCount);
            values = newValues;
        }
        stateSpecs[stateCount] = stateSpec;
        values[stateCount] = value;
        stateCount += 1;
        return;
    }

    /**
     * An earlier matching entry wins even if a later one is more specific, so entry order matters.
     */
    public final CornerSizeSpec findValue(int[] stateSet) {
        int matchedIndex = -1;
        for (int index = 0; index < stateCount; ++index) {
            if (StateSet.stateSetMatches(stateSpecs[index], stateSet)) {
                matchedIndex = index;
                break;
            }
        }
        // Fall back to the wildcard entry when no state spec matches.
        if (matchedIndex < 0) {
            int[] wildcard = StateSet.WILD_CARD;
            for (int index = 0; index < stateCount; ++index) {
                if (StateSet.stateSetMatches(stateSpecs[index], wildcard)) {
                    matchedIndex = index;
                    break;
                }
            }
        }
        // defaultValue is returned only when neither loop finds an entry; for a map with no
        // entries it is null.
        return matchedIndex < 0 ? defaultValue : values[matchedIndex];
    }

    public final void inflate(Context context, XmlResourceParser parser,
                              AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Only direct children of the element the parser is on when called are read; startDepth is
        // their depth.
        int startDepth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT)
                break;
            int depth = parser.getDepth();
            // An end tag above the child depth closes the enclosing element and ends this map's
            // part of the XML.
            if ((depth < startDepth) && (type == XmlPullParser.END_TAG)) {
                break;
            }
            if (type == XmlPullParser.START_TAG && (depth <= startDepth) && parser.getName().equals("item")) {
                Resources res = context.getResources();
                // With a theme, attribute references in the item are resolved against it; without
                // one, only plain resource values are read.
                TypedArray a = theme == null ? res.obtainAttributes(attrs, StyleableAttrs.CORNER_SIZE_ITEM)
                        : theme.obtainStyledAttributes(attrs, StyleableAttrs.CORNER_SIZE_ITEM, 0, 0);
                CornerSizeSpec value = CornerSizeReader.readCornerSize(a, 5, new FixedCornerSize(0.0F));
                // The TypedArray is recycled as soon as the corner size is read, before the
                // attribute loop below.
                a.recycle();
                int attributeCount = attrs.getAttributeCount();
                // The array is sized for every attribute and trimmed afterwards, because
                // cornerSize is skipped. For example, cornerSize, state_pressed=true and
                // state_enabled=false give the spec {pressed, -enabled}, with length 2 from 3
                // attributes.
                int[] stateSpec = new int[attributeCount];
                int stateLength = 0;
                // Every attribute except cornerSize is a state; false states are stored negated.
                for (int index = 0; index < attributeCount; ++index) {
                    int stateResource = attrs.getAttributeNameResource(index);
                    if (stateResource == R.attr.cornerSize) {
                        continue;
                    }
                    stateSpec[stateLength] = attrs.getAttributeBooleanValue(index, false)
                            ? stateResource : -stateResource;
                    ++stateLength;
                }
                addState(StateSet.trimStateSet(stateSpec, stateLength), value);
            }
        }
        return;
    }
}
