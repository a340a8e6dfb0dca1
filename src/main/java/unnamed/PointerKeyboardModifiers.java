/*
 * Wrapper around one packed int; its equality, hash code and text form depend only on that value.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int i) {
        this.packedValue = i;
    }

    public boolean equals(Object other) {
        // Null or any other type is never equal; two instances holding the same int always are.
        if (!(other instanceof PointerKeyboardModifiers)) {
            return false;
        }
        int i = this.packedValue;
        int i2 = ((PointerKeyboardModifiers) other).packedValue;
        return i == i2;
    }

    public int hashCode() {
        return Integer.hashCode(packedValue);
    }

    public String toString() {
        return StringConcat.concat("PointerKeyboardModifiers(packedValue=", packedValue, ')');
    }
}
