/*
 * Maps an ImageRequest2 to an image by fetching its source's entry at the stored index and passing
 * it to DrawableUtils.toImage.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FieldIndexMapper implements Function1 {
    public final int index;

    public FieldIndexMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        return DrawableUtils.toImage(IndexLookup.get(((ImageRequest2) obj).source, this.index));
    }
}
