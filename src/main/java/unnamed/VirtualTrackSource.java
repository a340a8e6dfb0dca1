/*
 * Wraps another track source under a new ID and shifts its rotations by offset. The ID joins
 * "virtual-", the wrapped source's ID, "-" and a random UUID, so two wrappers of the same source
 * get different IDs. Each rotation is the wrapped source's value minus offset, passed through
 * RotationMath.normalize.
 */
package unnamed;

import java.util.UUID;

public final class VirtualTrackSource extends ForwardingTrackSource
{
    public final String virtualId;
    public int offset;

    public VirtualTrackSource(TrackSource underlyingSource) {
        super(underlyingSource);
        final StringBuilder sb = new StringBuilder();
        sb.append("virtual-");
        sb.append(underlyingSource.getId());
        sb.append("-");
        sb.append(UUID.randomUUID().toString());
        this.virtualId = sb.toString();
    }

    @Override
    public final int getDefaultRotation() {
        return getRotation(0);
    }

    @Override
    public final String getId() {
        return this.virtualId;
    }

    @Override
    public final int getRotation(int n) {
        n = delegate.getRotation(n) - this.offset;
        return RotationMath.normalize(n);
    }
}
