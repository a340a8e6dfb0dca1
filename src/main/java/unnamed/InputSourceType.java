/*
 * Value wrapper around an int input source code, compared and hashed by that code alone. toString
 * names 1 as Touch, 2 as Keyboard and any other code as Error.
 */
package unnamed;

public final class InputSourceType {
    public final int type;

    public InputSourceType(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of any other type are unequal.
        if (obj instanceof InputSourceType) {
            int otherType = ((InputSourceType) obj).type;
            if (this.type == otherType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(type);
    }

    @Override
    public final String toString() {
        int value = this.type;
        if (value == 1) {
            return "Touch";
        }
        if (value == 2) {
            return "Keyboard";
        }
        return "Error";
    }
}
