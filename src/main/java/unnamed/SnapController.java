/*
 * A snapping contract: it reports a velocity, accepts a target, and tries a snap from a value and
 * a velocity.
 */
package unnamed;

public interface SnapController
{
    float getVelocity();

    void setTarget(final SnapTarget target);

    boolean trySnap(final float value, final float velocity, final SnapTarget target);
}
