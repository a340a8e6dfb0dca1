/*
 * Exposes a boolean view flag as an accessibility property, reading and writing it through the
 * platform accessors and comparing values as flags.
 */
package unnamed;

import android.view.View;

public final class BooleanPropertyAccessor extends ViewAccessibility.Property {
    public BooleanPropertyAccessor(int key, Class valueType, int changeType, int minApi) {
        super(key, valueType, changeType, minApi);
    }

    @Override
    public final Object getValue(View view) {
        return ViewAccessibility.PlatformAccess.readFlag(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewAccessibility.PlatformAccess.writeFlag(view, (Boolean)obj);
    }

    // A null value counts as false.
    @Override
    public final boolean valuesDiffer(Object p0, Object p1) {
        Boolean first = (Boolean)p0;
        Boolean second = (Boolean)p1;
        boolean firstSet = false;
        boolean secondSet = false;
        if(first != null && first.booleanValue()) {
            firstSet = true;
        }
        if(second != null && second.booleanValue()) {
            secondSet = true;
        }
        // Only the truth of each side matters; e.g. null against FALSE gives false, and null
        // against TRUE gives true.
        return firstSet != secondSet;
    }
}
