/*
 * Function1 callback run on each state read: for a TrackedStateObject it stores in the shared
 * ScatterTable the smallest depth it was read at. Reading derivedStateRef itself is reported as an
 * illegal state instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DerivedStateObserver implements Function1 {
    public final iv2 derivedStateRef;
    public final IntRef2 scope;
    public final ScatterTable map;
    public final int scopeIndex;

    public DerivedStateObserver(iv2 derivedStateRef, IntRef2 scope, ScatterTable map, int scopeIndex) {
        this.derivedStateRef = derivedStateRef;
        this.scope = scope;
        this.map = map;
        this.scopeIndex = scopeIndex;
    }

    public Object invoke(Object value) {
        Unit result;
        if (value == this.derivedStateRef) {
            InstallationsComponentFactory.throwIllegalState("A derived state calculation cannot read itself");
            result = null;
        } else {
            if (value instanceof TrackedStateObject) {
                // Depth is the scope counter's current element minus scopeIndex; for example,
                // element 5 and scopeIndex 3 give 2.
                int depth = this.scope.element - this.scopeIndex;
                ScatterTable table = this.map;
                int index = table.findIndex((Object)value);
                // An absent key compares against Integer.MAX_VALUE, so the first read stores depth
                // and later reads only lower it.
                table.set(value, Math.min(depth, index >= 0 ? table.values[index] : Integer.MAX_VALUE));
            }

            result = Unit.INSTANCE;
        }

        return result;
    }
}
