/*
 * Immutable text label paired with a float width and height.
 */
package unnamed;

public final class LabeledSize {

    public final String label;
    public final float height;
    public final float width;

    /**
     * Takes width before height, the reverse of the field order.
     */
    public LabeledSize(String label, float width, float height) {
        this.label = label;
        this.height = height;
        this.width = width;
    }
}
