/*
 * Resolves a Material ShapeAppearanceModel for the current view state from a list of state specs,
 * built from an XML selector whose item elements each name a shape appearance plus state
 * attributes. loadFromXml checks the resource, fills a Builder through parseItem and calls build,
 * which returns null for an empty list. The Builder's parallel spec and shape arrays are handed to
 * the built object. getShapeAppearance takes the first matching spec, else the first
 * wildcard-compatible one, then lets optional per-corner state maps override corner sizes;
 * getDefaultShape does the same with the default shape and each map's default value.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.appsflyer.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

// unnamed.StateListShapeAppearance
public final class StateListShapeAppearance implements ShapeAppearanceProvider {
    /**
     * Number of entries in use; stateSpecs and shapeAppearances may be longer, and slots past size
     * stay null.
     */
    public final int size;
    public final ShapeAppearanceModel defaultShapeAppearance;
    /**
     * stateSpecs[i] holds the states that select shapeAppearances[i]; when several specs match,
     * the earlier entry wins.
     */
    public final int[][] stateSpecs;
    public final ShapeAppearanceModel[] shapeAppearances;
    /**
     * Optional per-corner overrides; when all four are null, shapes are returned as stored,
     * otherwise each present map replaces its corner size.
     */
    public final StateListValueMap topLeftCorner;
    public final StateListValueMap topRightCorner;
    public final StateListValueMap bottomRightCorner;
    public final StateListValueMap bottomLeftCorner;

    /**
     * Keeps the builder's arrays by reference, so later changes to the builder's arrays are
     * visible here.
     */
    public StateListShapeAppearance(StateListShapeAppearance.Builder builder) {
        this.size = builder.size;
        this.defaultShapeAppearance = builder.defaultShapeAppearance;
        this.stateSpecs = builder.stateSpecs;
        this.shapeAppearances = builder.shapeAppearances;
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
    }

    public static void parseItem(
            StateListShapeAppearance.Builder builder,
            Context context,
            XmlResourceParser xmlResourceParser,
            AttributeSet attrs,
            Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Children of the selector sit one level below its start tag, so outerDepth is the depth
        // of each item.
        int outerDepth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // Event 1 is END_DOCUMENT; the loop also ends at an END_TAG (3) above item depth,
            // which is the selector's own closing tag.
            if (next != 1) {
                int depth = xmlResourceParser.getDepth();
                if (depth >= outerDepth || next != 3) {
                    // Only START_TAG (2) events named item at item depth are read, so elements
                    // nested inside an item are skipped.
                    if (next == 2
                            && depth <= outerDepth
                            && xmlResourceParser.getName().equals("item")) {
                        Resources resources = context.getResources();
                        int[] styleableAttrs = ShapeAppearanceStyleable.ATTRS;
                        TypedArray typedArray;
                        // With a theme, attribute references resolve against it; without one, the
                        // values come straight from the resources.
                        if (theme == null) {
                            typedArray = resources.obtainAttributes(attrs, styleableAttrs);
                        } else {
                            typedArray = theme.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
                        }
                        // ATTRS index 0 is passed as the shape appearance style and index 1 as the
                        // overlay; an absent attribute reads as 0.
                        ShapeAppearanceModel build =
                                ShapeAppearanceModel.builder(
                                                context,
                                                typedArray.getResourceId(0, 0),
                                                typedArray.getResourceId(1, 0))
                                        .build();
                        // The typed array is recycled as soon as both ids are read, before the
                        // attributes are scanned for states.
                        typedArray.recycle();
                        int attributeCount = attrs.getAttributeCount();
                        int[] states = new int[attributeCount];
                        int stateCount = 0;
                        // Every attribute other than the two shape attributes counts as a state:
                        // state_pressed="true" and state_enabled="false" give [pressed id,
                        // -enabled id] with stateCount 2.
                        for (int index = 0; index < attributeCount; index++) {
                            int attributeNameResource = attrs.getAttributeNameResource(index);
                            if (attributeNameResource
                                            != R.attr.shapeAppearance
                                    && attributeNameResource
                                            != R.attr.shapeAppearanceOverlay) {
                                int nextCount = stateCount + 1;
                                // a state set to false is stored as its negated id
                                if (!attrs.getAttributeBooleanValue(index, false)) {
                                    attributeNameResource = -attributeNameResource;
                                }
                                states[stateCount] = attributeNameResource;
                                stateCount = nextCount;
                            }
                        }
                        // trimStateSet keeps the first stateCount entries; an item with no state
                        // attributes gives an empty set, which addStateShape makes the default.
                        builder.addStateShape(StateSet.trimStateSet(states, stateCount), build);
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    public static StateListShapeAppearance loadFromXml(Context context, TypedArray typedArray, int index) {
        int resourceId = typedArray.getResourceId(index, 0);
        // A 0 id means the attribute is unset, and a resource that is not of type xml cannot be a
        // selector, so both cases give null.
        if (resourceId == 0) {
            return null;
        }
        if (!Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
            return null;
        }
        StateListShapeAppearance.Builder builder = new StateListShapeAppearance.Builder();
        // The no-argument constructor leaves the arrays null, so reset must run before any
        // addStateShape.
        builder.reset();
        // try-with-resources closes the parser on every path, including the failure path.
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
            while (true) {
                int next = xml.next();
                // Skips events until the first START_TAG; reaching END_DOCUMENT first throws, and
                // the catch turns that into a null result.
                if (next != 2 && next != 1) {
                    continue;
                }
                if (next != 2) {
                    throw new XmlPullParserException("No start tag found");
                }
                // Only a selector root is parsed; any other root leaves the builder empty, so
                // build returns null.
                if (xml.getName().equals("selector")) {
                    parseItem(builder, context, xml, asAttributeSet, context.getTheme());
                }
                break;
            }
        } catch (IOException
                | Resources.NotFoundException
                | XmlPullParserException e) {
            // reset leaves size unchanged, so it is zeroed here too; build then returns null
            // instead of a partly filled list.
            builder.reset();
            builder.size = 0;
        }
        return builder.build();
    }

    public final ShapeAppearanceModel getDefaultShape() {
        ShapeAppearanceModel defaultShape = this.defaultShapeAppearance;
        StateListValueMap stateListValueMap = this.topLeftCorner;
        StateListValueMap stateListValueMap2 = this.topRightCorner;
        StateListValueMap stateListValueMap3 = this.bottomRightCorner;
        StateListValueMap stateListValueMap4 = this.bottomLeftCorner;
        // With no corner map, the stored default is returned; otherwise a copy gets each present
        // corner set to that map's default value, and the stored model is left as it is.
        if (stateListValueMap == null
                && stateListValueMap2 == null
                && stateListValueMap3 == null
                && stateListValueMap4 == null) {
            return defaultShape;
        }
        ShapeAppearanceModel.Builder toBuilder = defaultShape.toBuilder();
        if (stateListValueMap != null) {
            toBuilder.topLeftCornerSize = stateListValueMap.defaultValue;
        }
        if (stateListValueMap2 != null) {
            toBuilder.topRightCornerSize = stateListValueMap2.defaultValue;
        }
        if (stateListValueMap3 != null) {
            toBuilder.bottomRightCornerSize = stateListValueMap3.defaultValue;
        }
        if (stateListValueMap4 != null) {
            toBuilder.bottomLeftCornerSize = stateListValueMap4.defaultValue;
        }
        return toBuilder.build();
    }

    /**
     * Fresh arrays of the same capacity receive the first size entries; the spec arrays, the
     * models and the corner maps themselves are shared, not copied.
     */
    public final StateListShapeAppearance.Builder copy() {
        StateListShapeAppearance.Builder builder = new StateListShapeAppearance.Builder();
        int i = this.size;
        builder.size = i;
        builder.defaultShapeAppearance = this.defaultShapeAppearance;
        builder.stateSpecs = new int[this.stateSpecs.length][];
        builder.shapeAppearances =
                new ShapeAppearanceModel[this.shapeAppearances.length];
        System.arraycopy(this.stateSpecs, 0, builder.stateSpecs, 0, i);
        System.arraycopy(this.shapeAppearances, 0, builder.shapeAppearances, 0, builder.size);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        return builder;
    }

    @Override
    public final ShapeAppearanceModel getDefaultShapeAppearance() {
        return getDefaultShape();
    }

    @Override
    public final ShapeAppearanceModel getShapeAppearance(int[] stateSet) {
        // i finds the first spec that matches the state set, in entry order; i2 drives the
        // fallback scan.
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i >= this.size) {
                i = -1;
                break;
            } else if (StateSet.stateSetMatches(this.stateSpecs[i], stateSet)) {
                break;
            } else {
                i++;
            }
        }
        // no exact match: fall back to the first wildcard entry
        if (i < 0) {
            // A spec matches the empty set only when it needs no state to be present, such as an
            // empty spec added as the default.
            int[] wildCard = StateSet.WILD_CARD;
            while (true) {
                if (i2 >= this.size) {
                    break;
                } else if (StateSet.stateSetMatches(this.stateSpecs[i2], wildCard)) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
        }
        ShapeAppearanceModel[] shapes = this.shapeAppearances;
        StateListValueMap stateListValueMap = this.topLeftCorner;
        StateListValueMap stateListValueMap2 = this.topRightCorner;
        StateListValueMap stateListValueMap3 = this.bottomRightCorner;
        StateListValueMap stateListValueMap4 = this.bottomLeftCorner;
        // When no corner map is set, the chosen shape is returned exactly as stored.
        if (stateListValueMap == null
                && stateListValueMap2 == null
                && stateListValueMap3 == null
                && stateListValueMap4 == null) {
            return shapes[i];
        }
        // Otherwise a copy is made, and each present corner map supplies the size for the current
        // state set, overriding the chosen shape's corner.
        ShapeAppearanceModel.Builder toBuilder = shapes[i].toBuilder();
        if (stateListValueMap != null) {
            toBuilder.topLeftCornerSize =
                    stateListValueMap.findValue(stateSet);
        }
        if (stateListValueMap2 != null) {
            toBuilder.topRightCornerSize =
                    stateListValueMap2.findValue(stateSet);
        }
        if (stateListValueMap3 != null) {
            toBuilder.bottomRightCornerSize =
                    stateListValueMap3.findValue(stateSet);
        }
        if (stateListValueMap4 != null) {
            toBuilder.bottomLeftCornerSize =
                    stateListValueMap4.findValue(stateSet);
        }
        return toBuilder.build();
    }

    @Override
    public final boolean isStateful() {
        // Stateful when there is more than one shape entry or any corner map holds more than one
        // state; one entry plus a top-right map with 2 states returns true.
        if (this.size <= 1) {
            StateListValueMap stateListValueMap = this.topLeftCorner;
            if (stateListValueMap == null || stateListValueMap.stateCount <= 1) {
                StateListValueMap stateListValueMap2 = this.topRightCorner;
                if (stateListValueMap2 == null || stateListValueMap2.stateCount <= 1) {
                    StateListValueMap stateListValueMap3 = this.bottomRightCorner;
                    if (stateListValueMap3 == null || stateListValueMap3.stateCount <= 1) {
                        StateListValueMap stateListValueMap4 = this.bottomLeftCorner;
                        return stateListValueMap4 != null
                                && stateListValueMap4.stateCount > 1;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    @Override
    public final ShapeAppearanceModel withCornerSize(float f) {
        // Applies the new size to the default shape only, so the returned model no longer varies
        // by state.
        return getDefaultShape().withCornerSize(f);
    }

    @Override
    public final ShapeAppearanceModel withCornerSizeFrom(CornerSize cornerSize) {
        // Same as above, with the corners taken from the given CornerSize; the state variants are
        // dropped.
        return getDefaultShape().withCornerSizeFrom(cornerSize);
    }

    /**
     * Collects entries as parallel spec and shape arrays; the first entry, and any entry with an
     * empty state set, also becomes the default shape.
     */
    public static final class Builder {
        public int size;
        public ShapeAppearanceModel defaultShapeAppearance;
        public int[][] stateSpecs;
        public ShapeAppearanceModel[] shapeAppearances;
        public StateListValueMap topLeftCorner;
        public StateListValueMap topRightCorner;
        public StateListValueMap bottomRightCorner;
        public StateListValueMap bottomLeftCorner;

        /**
         * Starts with one wildcard entry for the given shape, so size is 1 and that shape is the
         * default.
         */
        public Builder(ShapeAppearanceModel defaultShapeAppearance) {
            reset();
            addStateShape(StateSet.WILD_CARD, defaultShapeAppearance);
        }

        public final void addStateShape(int[] stateSet, ShapeAppearanceModel shapeAppearanceModel) {
            int i = this.size;
            // A later entry with an empty state set replaces the default again, so the last such
            // entry wins.
            if (i == 0 || stateSet.length == 0) {
                this.defaultShapeAppearance = shapeAppearanceModel;
            }
            // When full, capacity grows by 10: at size 10 and capacity 10 both arrays become 20
            // long, with the first 10 entries copied.
            if (i >= this.stateSpecs.length) {
                int newCapacity = i + 10;
                int[][] grownSpecs = new int[newCapacity][];
                System.arraycopy(this.stateSpecs, 0, grownSpecs, 0, i);
                this.stateSpecs = grownSpecs;
                ShapeAppearanceModel[] grownShapes =
                        new ShapeAppearanceModel[newCapacity];
                System.arraycopy(this.shapeAppearances, 0, grownShapes, 0, i);
                this.shapeAppearances = grownShapes;
            }
            this.stateSpecs[this.size] = stateSet;
            this.shapeAppearances[this.size] = shapeAppearanceModel;
            this.size++;
        }

        public final StateListShapeAppearance build() {
            // An empty builder yields null, which is what loadFromXml returns for an empty or
            // failed parse.
            if (this.size == 0) {
                return null;
            }
            return new StateListShapeAppearance(this);
        }

        public final void reset() {
            // Allocates capacity 10 and a new default model but keeps size, so clearing a used
            // builder also needs size set to 0.
            this.defaultShapeAppearance = new ShapeAppearanceModel();
            this.stateSpecs = new int[10][];
            this.shapeAppearances = new ShapeAppearanceModel[10];
        }

        public Builder() {}
    }
}
