/*
 * A mutable int holder whose element starts at 0; toString shows the value followed by the hash
 * code in hexadecimal.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntRef2 {
    public int element = 0;

    // The argument is not stored; element always starts at 0.
    public IntRef2(int i) {
    }

    public IntRef2() {
        this(0);
    }

    @Override
    public final String toString() {
        int i = this.element;
        StringBuilder sb = new StringBuilder("IntRef(element = ");
        sb.append(i);
        sb.append(")@");
        // For example, element 5 with hash code 255 prints as IntRef(element = 5)@ff.
        String hexString = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        sb.append(hexString);
        return sb.toString();
    }
}
