/*
 * Immutable two-value holder with value equality. Either value may be null.
 */
package unnamed;

import java.util.Objects;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        // Generic types are not checked, so Pair2(1, 2) equals any other Pair2 holding 1 and 2.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        int firstHash;
        int secondHash = 0;
        F first = this.first;
        if (first == null) {
            firstHash = 0;
        } else {
            firstHash = first.hashCode();
        }
        S second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        // XOR of the two hashes, with null counting as 0; a pair of equal values always hashes to
        // 0, since x ^ x is 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        // Values are joined by one space, e.g. Pair{a b}.
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
