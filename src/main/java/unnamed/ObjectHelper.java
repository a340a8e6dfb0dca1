/*
 * Builds debug strings of the form SimpleName{name=value, ...} from values in the order they were
 * added, and compares two objects with null handled.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectHelper {

    public static final class ToStringHelper {
        public final Object instance;
        public final ArrayList valueList = new ArrayList();

        public ToStringHelper(Object instance) {
            this.instance = instance;
        }

        public final void addValue(Object value, String name) {
            // The pair is turned into text right away, so later changes to value do not show;
            // addValue(3, "id") stores "id=3".
            this.valueList.add(name + "=" + value);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.valueList.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) this.valueList.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }

    public static boolean equal(Object a, Object b) {
        // True when both are null or are the same reference; otherwise a null a gives false and
        // a.equals(b) decides.
        return a == b || (a != null && a.equals(b));
    }
}
