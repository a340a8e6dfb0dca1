/*
 * Models a constraint check result as either the single ConstraintsMet instance or a
 * ConstraintsNotMet carrying an int reason, which alone decides its equality, hash and text.
 */
package unnamed;

public abstract class ConstraintsState {

    public static final class ConstraintsMet extends ConstraintsState {
        /**
         * ConstraintsMet has no equals of its own, so it compares by identity and INSTANCE should
         * be the only one used.
         */
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();
    }

    public static final class ConstraintsNotMet extends ConstraintsState {
        public final int reason;

        public ConstraintsNotMet(int reason) {
            this.reason = reason;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConstraintsNotMet)) {
                return false;
            }
            ConstraintsNotMet constraintsNotMet = (ConstraintsNotMet) obj;
            // new ConstraintsNotMet(2) equals another made with 2 but not one made with 3;
            // hashCode depends on the same reason, so the two stay consistent.
            return this.reason == constraintsNotMet.reason;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.reason);
        }

        @Override
        public final String toString() {
            return StringBuilderUtil.appendIntAndChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
        }
    }
}
