/*
 * Places a node inside given x and y bounds. It takes the space left between the bounds and the
 * node's measured size, and asks the host's offsetCalculator for an offset for that space and the
 * current layout direction. It then places the node at that offset plus the node's own placement
 * offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OffsetLayoutAction implements Function1 {
    public final OffsetHost host;
    public final DensityHolder node;
    public final LayoutDirectionSource scope;
    public final int x;
    public final int y;

    public OffsetLayoutAction(OffsetHost host, int x, DensityHolder node, int y, LayoutDirectionSource scope) {
        this.host = host;
        this.x = x;
        this.node = node;
        this.y = y;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DensityHolder.DensityScope densityScope = (DensityHolder.DensityScope) obj;
        Function2 offsetCalculator = this.host.offsetCalculator;
        DensityHolder node = this.node;
        int width = node.width;
        // The remaining width and height go negative when the node is larger than the bounds. For
        // example, x 100 and width 40 give dx 60.
        int dx = this.x - width;
        int height = node.height;
        // Packs both distances into one long: x in the high 32 bits, y in the low 32 bits.
        long packed = ((long) dx << 32) | ((this.y - height) & 0xffffffffL);
        long offset = ((PackedOffset) offsetCalculator.invoke(new PackedSize(packed), this.scope.getLayoutDirection())).packedValue;
        DensityHolder.DensityScope.prepare(densityScope, node);
        node.placeAt(PackedOffset.plus(offset, node.placementOffset), 0.0f, null);
        return Unit.INSTANCE;
    }
}
