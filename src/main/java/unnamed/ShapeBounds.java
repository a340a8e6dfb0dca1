/*
 * Holds public, mutable minimum and maximum coordinates plus a radius; declares Cloneable.
 */
package unnamed;

public final class ShapeBounds extends ShapeBase implements Cloneable {
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public float radius;
}
