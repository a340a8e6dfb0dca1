package unnamed;

/**
 * Anything that can take a new ShapeAppearanceModel from outside.
 */
public interface ShapeAppearanceTarget {

    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
