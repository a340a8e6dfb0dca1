package unnamed;

import java.util.Objects;

/**
 * Immutable pair whose components may be null; equality compares both with Objects.equals.
 */
public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F f2, S s) {
        this.first = f2;
        this.second = s;
    }

    @Override
    public final boolean equals(Object o) {
        // Type arguments are not checked, so any Pair2 with equal components is equal.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int iHashCode = 0;
        F f2 = this.first;
        if (f2 == null) {
            hashCode = 0;
        } else {
            hashCode = f2.hashCode();
        }
        S s = this.second;
        if (s != null) {
            iHashCode = s.hashCode();
        }
        // XOR of component hashes: (a, b) and (b, a) collide, and a pair of two equal components
        // hashes to 0.
        return hashCode ^ iHashCode;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
