/*
 * Builds an edge path whose size is multiplied by the given scale.
 */
package unnamed;

public final class ArcEdgeTreatment extends ShapeBuilder {
    @Override
    public final void createEdgePath(PathBuilder pathBuilder, float scale, float size) {
        size *= scale;
        pathBuilder.reset(size, 180.0f, 90.0f);
        // Since sin 90° is 1 and sin 0° is 0, the line ends at (size, 0).
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * size), (float) (Math.sin(Math.toRadians(0.0d)) * size));
    }
}
