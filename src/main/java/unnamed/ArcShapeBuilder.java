/*
 * Adds a quarter-circle corner to a CornerPath, sized as a fraction of the given size. It leaves
 * the path's current angle and point at the arc's end.
 */
package unnamed;

public final class ArcShapeBuilder extends ShapeBuilder {

    @Override
    public final void addArc(CornerPath path, float size, float fraction) {
        // Example: size 100 and fraction 0.25 give radius 25 and a 50 by 50 box, so the arc ends
        // at 270° at point (25, 0), the top middle of the box.
        float radius = fraction * size;
        path.startArc(radius, 180.0F, 90.0F);
        float diameter = radius * 2.0F;
        // Четверть окружности от 180° до 270°
        CornerPath.ArcSegment arc = new CornerPath.ArcSegment(0.0F, 0.0F, diameter, diameter);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        path.operations.add(arc);
        CornerPath.PathArcOperation operation = new CornerPath.PathArcOperation(arc);
        float endAngle = arc.startAngle + arc.sweepAngle;
        boolean reversed;
        // Only a negative sweep flips the stored angles by 180°; the fixed sweep of 90 keeps them
        // at 180 and 270.
        if (arc.sweepAngle < 0.0F) {
            reversed = true;
        } else {
            reversed = false;
        }

        float adjustedEnd = endAngle;
        if (reversed) {
            adjustedEnd = (endAngle + 180.0F) % 360.0F;
        }

        float adjustedStart = arc.startAngle;
        if (reversed) {
            adjustedStart = (arc.startAngle + 180.0F) % 360.0F;
        }

        path.setEndAngle(adjustedStart);
        path.links.add(operation);
        path.startAngle = adjustedEnd;
        double angle = (double) endAngle;
        path.x = (diameter - 0.0F) / 2.0F * (float) Math.cos(Math.toRadians(angle)) + (0.0F + diameter) * 0.5F;
        path.y = (diameter - 0.0F) / 2.0F * (float) Math.sin(Math.toRadians(angle)) + (0.0F + diameter) * 0.5F;
    }
}
