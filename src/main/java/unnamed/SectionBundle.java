/*
 * Builds, for a list of mask items, two lists kept parallel by index: a shape interpolator from
 * each item's keyframes and the opacity animation of that item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SectionBundle {
    public final ArrayList dataItems;
    public final ArrayList labels;
    public final List<MaskItem> sourceItems;

    public SectionBundle(List<MaskItem> list) {
        this.sourceItems = list;
        // Both lists are sized to the input up front; an empty input yields two empty lists.
        this.dataItems = new ArrayList<>(list.size());
        this.labels = new ArrayList<>(list.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            AnimatableShape shape = list.get(i2).shape;
            this.dataItems.add(new ShapeInterpolator((List) shape.keyframes));
            this.labels.add(list.get(i2).opacity.createAnimation());
        }
    }
}
