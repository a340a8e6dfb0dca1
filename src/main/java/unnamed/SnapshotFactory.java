/*
 * Each invocation builds a fresh ZoomValue from the source's current minimum and maximum zoom.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SnapshotFactory implements Function0 {
    public final SnapshotSource source;

    public SnapshotFactory(SnapshotSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        SnapshotSource source = this.source;
        return new ZoomValue(source.minZoom, source.maxZoom);
    }
}
