/*
 * Describes one shape path by name, index, shape and a compatPadding flag. The animation drawable
 * turns it into content through create.
 */
package unnamed;

public final class ShapePath implements RequestBuilder {
    public final String name;
    public final int index;
    public final AnimatableShape shape;
    public final boolean compatPadding;

    public ShapePath(String name, int index, AnimatableShape shape, boolean compatPadding) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.compatPadding = compatPadding;
    }

    @Override
    public final TreeNode create(AnimDrawable drawable, AnimComposition composition, AnimLayer layer) {
        // Passes this description to the new content object; the composition argument is not
        // passed on.
        return new ShapePathContent(drawable, layer, this);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShapePath{name=").append(this.name).append(", index=");
        // The string holds only name and index; the shape and compatPadding are left out.
        return StringBuilderUtil.appendIntAndChar(builder, this.index, '}');
    }
}
