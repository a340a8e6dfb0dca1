/*
 * Groups helpers for computing an alignment-line offset for a layout node from its child, reading
 * bounded numeric system properties, and supplying a value from AbstractHandlerFactory's holder.
 * The property readers share one path: getIntProperty narrows getLongProperty with a fixed lower
 * bound of 1.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class LayoutAlignment implements ValueProvider {
    public static final PendingContinuation[] EMPTY_ARRAY = new PendingContinuation[0];
    public static final LayoutAlignment INSTANCE = new LayoutAlignment();

    public static final int calculateAlignmentLine(LayoutNode node, AlignmentLine alignmentLine) {
        LayoutNode alignmentLines = node.getChild();
        if (alignmentLines == null) {
            PreconditionsKt.throwIllegalState("Child of " + node + " cannot be null when calculating alignment line");
        }
        // A value already in the node's own measure result wins. A key mapped to null yields
        // Integer.MIN_VALUE, the same marker used below for a missing line.
        boolean hasLine = node.getMeasureResult().getAlignmentLines().containsKey(alignmentLine);
        if (hasLine) {
            Integer first = (Integer) node.getMeasureResult().getAlignmentLines().get(alignmentLine);
            if (first == null) {
                return Integer.MIN_VALUE;
            }
            return first.intValue();
        }
        int position = alignmentLines.getAlignmentPosition(alignmentLine);
        // Integer.MIN_VALUE from the child means it has no such line; it is passed through
        // unchanged.
        if (position == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Both flags are raised only for the duration of requestRemeasure and lowered right after
        // it.
        alignmentLines.inAlignment = true;
        node.inMeasure = true;
        node.requestRemeasure();
        alignmentLines.inAlignment = false;
        node.inMeasure = false;
        // Packed value: high 32 bits for one axis, low 32 bits for the other
        long measuredSize = alignmentLines.getMeasuredSize();
        // The offset added to the child's position comes from the low half for
        // SuspendLambdaWrapper lines and from the high half otherwise. For example, size (30L <<
        // 32) | 50 with position 10 gives 60 or 40.
        if (alignmentLine instanceof SuspendLambdaWrapper) {
            return position + ((int) (measuredSize & 4294967295L));
        }
        return position + ((int) (measuredSize >> 32));
    }

    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String it;
        int version = VersionHolder.version;
        try {
            it = System.getProperty(name);
        } catch (SecurityException e) {
            it = null;
        }
        if (it == null) {
            // The default is returned without the range check, so it may lie outside
            // minValue..maxValue.
            return defaultValue;
        }
        Long value = StringsKt.toLongOrNull(it);
        // Non-numeric text such as "12a" throws rather than falling back to the default.
        if (value == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + it + '\'').toString());
        }
        long parsedValue = value.longValue();
        // Both bounds are inclusive: with range 1..10, "10" is returned but "0" or "11" throws.
        if (minValue > parsedValue || parsedValue > maxValue) {
            StringBuilder builder = new StringBuilder("System property '");
            builder.append(name);
            builder.append("' should be in range ");
            builder.append(minValue);
            StringBuilderUtils.appendBetween(maxValue, "..", ", but is '", builder);
            throw new IllegalStateException(builder.append(parsedValue).append('\'').toString().toString());
        }
        return parsedValue;
    }

    public static int getIntProperty(String key, int defaultValue, int flags) {
        // Setting bit 8 of flags lifts the upper bound from 2097150 to Integer.MAX_VALUE. For
        // example, flags 9 allows Integer.MAX_VALUE, while flags 1 rejects 2097151. Because both
        // bounds fit in an int, the narrowing cast loses nothing.
        return (int) getLongProperty(key, defaultValue, 1, (flags & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    @Override
    public Object get() {
        List entries = SharedConstants.ENTRIES;
        return AbstractHandlerFactory.HOLDER.get().getInstance();
    }
}
