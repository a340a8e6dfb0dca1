/*
 * A ValueHolder2 that also reports whether it is active, in two forms. ConstantStateValue fixes
 * both the value and the flag when it is built. DerivedStateValue reads both from a FontLoader on
 * every call, so its answers follow that loader's current state and active fields.
 */
package unnamed;

public interface StateValue extends ValueHolder2<Object> {

    boolean isActive();

    public final class ConstantStateValue implements StateValue {
        public final Object value;
        public final boolean flag;

        public final boolean isActive() {
            return this.flag;
        }

        public final Object getValue() {
            return this.value;
        }

        public ConstantStateValue(Object value, boolean isActive) {
            this.value = value;
            this.flag = isActive;
        }
    }

    public final class DerivedStateValue implements StateValue, ValueHolder2<Object> {
        public final FontLoader source;

        public final boolean isActive() {
            return this.source.active;
        }

        public final Object getValue() {
            // Not cached: each call reads state again, so two calls can return different values.
            return this.source.state.getValue();
        }

        public DerivedStateValue(FontLoader flow) {

            this.source = flow;
        }
    }
}
