/*
 * Static lookups over layout-node data. One runs a predicate taken from a dba entry and returns
 * the first item of a list; the other finds the holder whose key's b_3 equals a given value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LayoutNodeLookupKt {
    public static final ptb findFirstMatch(dba closeCapabilityTaskHolder) {
        ArrayList result = new ArrayList();
        f3 found = eba.a(closeCapabilityTaskHolder, cba.a_4);
        if (found != null) {
            Function1 predicate = (Function1) found.b;
            // The function is given the empty list, and only a true result leads to reading
            // element 0; a missing entry or predicate, or a false result, gives null.
            if (predicate != null && ((Boolean) predicate.invoke(result)).booleanValue()) {
                return (ptb) result.get(0);
            }
        }
        return null;
    }

    public static final v10 findHolderAt(x10 layoutNodeHierarchy, int rawValue) {
        Object object = null;
        // Linear scan that stops at the first matching entry; if nothing matches, null is
        // returned.
        for (Object item : layoutNodeHierarchy.getLayoutNodeToHolder().entrySet()) {
            if (((c96) ((Map.Entry) item).getKey()).b_3 == rawValue) {
                object = item;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) object;
        return entry != null ? (v10) entry.getValue() : null;
    }
}
