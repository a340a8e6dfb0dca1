/*
 * Immutable processor input pairing a surface edge with its list of output configs. A null edge is
 * rejected at construction. Equality, hashing and the text form cover both values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceEdgeConfig extends ProcessorNode.Input {
    public final SurfaceEdge surfaceEdge;
    public final ArrayList outConfigs;

    public SurfaceEdgeConfig(SurfaceEdge surfaceEdge, ArrayList outConfigs) {
        if (surfaceEdge != null) {
            this.surfaceEdge = surfaceEdge;
            this.outConfigs = outConfigs;
        } else {
            NullChecks.reportNull("Null surfaceEdge");
            throw null;
        }
    }

    @Override
    public final List<OutConfig> getOutConfigs() {
        return this.outConfigs;
    }

    @Override
    public final SurfaceEdge getSurfaceEdge() {
        return this.surfaceEdge;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any ProcessorNode.Input with an equal edge and equal configs counts as equal, compared
        // through its getters.
        if (object instanceof ProcessorNode.Input) {
            ProcessorNode.Input other = (ProcessorNode.Input) object;
            return this.surfaceEdge.equals(other.getSurfaceEdge()) && this.outConfigs.equals(other.getOutConfigs());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003 and XOR pattern over the two fields, so equal inputs
        // hash alike.
        return ((this.surfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "In{surfaceEdge=" + this.surfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
