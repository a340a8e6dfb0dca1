/*
 * Accepts a FlagHolder and, only when fragment.N() returns true, calls fragment.n with the
 * holder's enabled flag and false. Any other value type fails the cast.
 */
package unnamed;

public final class FragmentResultConsumer implements Consumer3 {
    public final androidx.fragment.app.l fragment;

    public FragmentResultConsumer(androidx.fragment.app.l fragment) {
        this.fragment = fragment;
    }

    public final void accept(Object value) {
        FlagHolder holder = (FlagHolder) value;
        androidx.fragment.app.l fragment = this.fragment;
        if (fragment.N()) {
            fragment.n(holder.enabled, false);
        }
    }
}
