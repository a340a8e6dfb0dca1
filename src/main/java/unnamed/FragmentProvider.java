/*
 * Gives back, on every invoke, the same fragment it was built with, so code that expects a
 * Function0 can read that fragment lazily.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final androidx.fragment.app.f $fragment;

    public FragmentProvider(final androidx.fragment.app.f $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] properties = FragmentHost.delegatedProperties;
        return this.$fragment;
    }
}
