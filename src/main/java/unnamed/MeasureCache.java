/*
 * Computes and caches alignment-line positions for one layout owner from what its children report.
 * recalculate clears the cache, then visits each placed child, refreshing it if it is dirty. It
 * lifts every line the child reports, and every line defined on the nodes in between, up to this
 * owner's inner node through accumulate. Finally it adds the inner node's own lines and clears
 * dirty. markDirty passes dirtiness and any requested layout or measure up the owner chain, and
 * updateParent works out which owner up the chain still has pending changes. Subclasses supply
 * coordinate mapping (combine), per-node line maps (childrenOf) and single-line values (valueOf).
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.common.util.MapUtils;

public abstract class MeasureCache {

    public final AlignmentOwner owner;
    /**
     * Maps each AlignmentLine to its rounded position in the owner's inner-node coordinates.
     */
    public final HashMap cache;
    /**
     * Starts true, so the first read recalculates, and stays true until recalculate finishes.
     */
    public boolean dirty;
    /**
     * Set by updateParent: this owner if it has pending changes, otherwise an owner found through
     * the parent's cache, or null.
     */
    public AlignmentOwner parentNode;
    public boolean invalidateMeasure;
    public boolean needsLayout;
    public boolean requestLayout;

    public MeasureCache(AlignmentOwner owner) {
        this.owner = owner;
        this.dirty = true;
        this.cache = new HashMap<>();
    }

    // Carries the value of alignmentLine from startNode up to the owner's inner node and stores the rounded result
    public static final void accumulate(MeasureCache measureCache, AlignmentLine alignmentLine, int value, LayoutNode startNode) {
        // Precondition: the owner's inner node must be an ancestor of startNode. The walk stops
        // only when it reaches that node.
        HashMap cache = measureCache.cache;
        float initial = value;
        // The value goes into both 32-bit halves of a packed float pair, x in the high half and y
        // in the low half, so one long carries the point through combine.
        long x = Float.floatToRawIntBits(initial);
        long y = Float.floatToRawIntBits(initial);
        long high = x << 32;
        long low = y & 0xffffffffL;
        LayoutNode node = startNode;
        while (true) {
            long position = high | low;
            while (true) {
                // Maps the point through the current node, then moves up one node.
                position = measureCache.combine(node, position);
                node = node.parent;
                if (!node.equals(measureCache.owner.getInnerNode())) {
                    // An intermediate node that defines this line itself replaces the carried
                    // point with its own value, and mapping restarts from that node.
                    if (measureCache.childrenOf(node).containsKey(alignmentLine)) {
                        float nodeValue = measureCache.valueOf(node, alignmentLine);
                        long nodeX = Float.floatToRawIntBits(nodeValue);
                        long nodeY = Float.floatToRawIntBits(nodeValue);
                        high = nodeX << 32;
                        low = nodeY & 0xffffffffL;
                        break;
                    }
                    continue;
                }
                // A HorizontalLine takes the y half and any other line takes the x half. For
                // example, a final y of 12.5f rounds to 13.
                int rounded = Math.round(alignmentLine instanceof HorizontalLine ? Float.intBitsToFloat((int) (position & 0xffffffffL))
                        : Float.intBitsToFloat((int) (position >> 32)));
                // When an earlier child already gave this line, the line's merger combines the
                // stored and new values instead of overwriting.
                if (cache.containsKey(alignmentLine)) {
                    int existing = ((Number) MapUtils.getValue(cache, alignmentLine)).intValue();
                    HorizontalLine baseline = AlignmentLines.BASELINE;
                    rounded = ((Number) alignmentLine.merger.invoke(existing, rounded)).intValue();
                }
                cache.put(alignmentLine, rounded);
                return;
            }
        }
    }

    public final boolean hasPendingChanges() {
        // True if any of the three request flags is set.
        return this.requestLayout || this.invalidateMeasure || this.needsLayout;
    }

    public final boolean hasResolvedParent() {
        // Refreshes parentNode first, so the answer reflects the current pending flags.
        this.updateParent();
        return this.parentNode != null;
    }

    /**
     * Marks this cache and, through the recursive call, every ancestor cache dirty. The requested
     * layout or measure is only issued when a parent owner exists.
     */
    public final void markDirty() {
        this.dirty = true;
        AlignmentOwner owner = this.owner;
        AlignmentOwner parent = owner.getParentOwner();
        if (parent != null) {
            if (this.requestLayout) {
                parent.requestLayout();
            }

            if (this.invalidateMeasure) {
                owner.requestMeasure();
            }

            if (this.needsLayout) {
                owner.requestLayout();
            }

            parent.getMeasureCache().markDirty();
        }
    }

    public final void recalculate() {
        HashMap cache = this.cache;
        cache.clear();
        final class ChildVisitor extends Lambda implements Function1 {
            public ChildVisitor() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                AlignmentOwner child = (AlignmentOwner) o;
                // Children whose place order is Integer.MAX_VALUE are skipped entirely.
                if (child.getPlaceOrder() != Integer.MAX_VALUE) {
                    // A dirty child is refreshed first, so its cache is current before it is read.
                    if (child.getMeasureCache().dirty) {
                        child.refreshAlignments();
                    }
                    Iterator iterator = child.getMeasureCache().cache.entrySet().iterator();
                    MeasureCache measureCache;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        measureCache = MeasureCache.this;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        MeasureCache.accumulate(measureCache, (AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), child.getInnerNode());
                    }
                    // Also lifts lines defined on the nodes between the child's inner node and
                    // this owner's inner node, each starting from the node that defines it.
                    LayoutNode node = child.getInnerNode().parent;
                    while (!node.equals(measureCache.owner.getInnerNode())) {
                        for (AlignmentLine alignmentLine : measureCache.childrenOf(node).keySet()) {
                            MeasureCache.accumulate(measureCache, alignmentLine, measureCache.valueOf(node, alignmentLine), node);
                        }
                        node = node.parent;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ChildVisitor visitor = new ChildVisitor();
        AlignmentOwner owner = this.owner;
        owner.forEachChild(visitor);
        // putAll replaces entries, so the inner node's own lines override merged child values for
        // the same line.
        cache.putAll(this.childrenOf(owner.getInnerNode()));
        this.dirty = false;
    }

    public final void updateParent() {
        boolean pending = this.hasPendingChanges();
        AlignmentOwner resolved = this.owner;
        // An owner with pending changes resolves to itself.
        if (!pending) {
            AlignmentOwner parent = resolved.getParentOwner();
            if (parent == null) {
                return;
            }
            resolved = parent.getMeasureCache().parentNode;
            // Takes the parent's resolved owner when that owner still has pending changes.
            if (resolved == null || !resolved.getMeasureCache().hasPendingChanges()) {
                AlignmentOwner current = this.parentNode;
                // Keeps the current value when none is set or when it still has pending changes.
                if (current == null || current.getMeasureCache().hasPendingChanges()) {
                    return;
                }
                AlignmentOwner currentParent = current.getParentOwner();
                if (currentParent != null) {
                    MeasureCache parentCache = currentParent.getMeasureCache();
                    if (parentCache != null) {
                        // For a stale value, the parent of that owner is refreshed first, and its
                        // result is then taken. The result is null when there is no parent or
                        // parent cache.
                        parentCache.updateParent();
                    }
                }
                AlignmentOwner newParent = current.getParentOwner();
                if (newParent != null) {
                    MeasureCache parentCache = newParent.getMeasureCache();
                    if (parentCache != null) {
                        resolved = parentCache.parentNode;
                    } else {
                        resolved = null;
                    }
                } else {
                    resolved = null;
                }
            }
        }
        this.parentNode = resolved;
    }

    public abstract long combine(LayoutNode node, long position);

    public abstract Map<AlignmentLine, Integer> childrenOf(LayoutNode node);

    public abstract int valueOf(LayoutNode node, AlignmentLine alignmentLine);
}
