/*
 * Chain of key-value bindings: each instance has its own ExposureMap and an optional frozen parent
 * whose bindings it inherits. An instance is built, then frozen once, and lookups and toString
 * walk the parent chain. merge joins two chains into one new frozen instance with no parent,
 * copying every binding and rejecting a key that appears twice.
 */
package unnamed;

import java.util.Set;

public class SpanExtras {
    public static final SpanKey BINDING_KEY = new SpanKey();
    public boolean frozen = false;
    public final SpanExtras parent;
    public final ExposureMap bindings;

    public SpanExtras(SpanExtras spanExtras, ExposureMap impressionTracker) {
        if (spanExtras != null) {
            // A parent must already be frozen; checkState fails otherwise.
            StateChecks.checkState(spanExtras.frozen);
        }
        this.parent = spanExtras;
        this.bindings = impressionTracker;
    }

    public static SpanExtras merge(SpanExtras first, SpanExtras second) {
        first.getClass();
        SpanExtras empty = SimpleSpanExtras.EMPTY;
        // The shared EMPTY instance acts as an identity: merging with it returns the other side
        // unchanged.
        if (first == empty) {
            return second;
        }
        second.getClass();
        if (second == empty) {
            return first;
        }
        // Putting both in a set turns first and second into a single element when they are the
        // same instance.
        Set set = CollectionUtil.setOf(2, first, second);
        if (set.isEmpty()) {
            return empty;
        }
        if (set.size() == 1) {
            return (SpanExtras) set.iterator().next();
        }

        // Total number of bindings along every parent chain.
        int total = 0;
        // The first pass sizes the merged map; e.g. a chain holding 2 and 1 bindings plus a lone
        // instance with 3 gives a total of 6.
        for (SpanExtras extras : (Set<SpanExtras>) set) {
            do {
                total += extras.bindings.count;
                extras = extras.parent;
            } while (extras != null);
        }

        if (total == 0) {
            return SimpleSpanExtras.EMPTY;
        }

        ExposureMap merged = new ExposureMap<>(total);
        for (SpanExtras extras : (Set<SpanExtras>) set) {
            do {
                int index = 0;

                while (true) {
                    ExposureMap bindings = extras.bindings;
                    if (index >= bindings.count) {
                        break;
                    }

                    boolean added = merged.put((SpanKey) bindings.keyAt(index), bindings.valueAt(index)) == null;
                    // A key copied before, whether from the other chain or from another level of
                    // this one, makes added false, and the check reports it as a duplicate
                    // binding.
                    StateChecks.checkArgument(bindings.keyAt(index), "Duplicate bindings: %s", added);
                    ++index;
                }

                extras = extras.parent;
            } while (extras != null);
        }

        // The result has no parent, and freeze returns it itself because the map is not empty.
        return new SimpleSpanExtras(null, merged).freeze();
    }

    public final SpanExtras freeze() {
        if (!this.frozen) {
            this.frozen = true;
            SpanExtras parent = this.parent;
            // An instance with a parent and no bindings of its own returns the parent instead, so
            // empty levels drop out of chains; callers must use the returned value.
            return parent != null && this.bindings.isEmpty() ? parent : this;
        } else {
            InstallationsComponentFactory.throwIllegalState("Already frozen");
            return null;
        }
    }

    public final boolean hasBinding(SpanKey key) {
        boolean found;
        // Own bindings are checked first, then each ancestor recursively; the result is true if
        // any level holds the key.
        if (!this.bindings.containsKey(key)) {
            SpanExtras parent = this.parent;
            if (parent == null || !parent.hasBinding(key)) {
                found = false;
                return found;
            }
        }

        found = true;
        return found;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpanExtras<");
        SpanExtras current = this;

        do {
            // Only values are printed, level by level from this one up to the root; e.g.
            // SpanExtras<[a], [b], >.
            for (int i = 0; i < current.bindings.count; ++i) {
                builder.append("[");
                builder.append(current.bindings.valueAt(i));
                builder.append("], ");
            }

            current = current.parent;
        } while (current != null);

        builder.append(">");
        return builder.toString();
    }
}
