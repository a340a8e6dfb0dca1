/*
 * Holds one delegate and casts it on each call to match the role asked for: a predicate applied to
 * non-null input, or transfer arguments placed on a new fragment.
 */
package unnamed;

import java.util.Objects;

public final class PredicateWrapper implements ValueFunction, Cancelable {
    public final Object delegate;

    public PredicateWrapper(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object applyValue(Object input) {
        // A null input throws NullPointerException before the predicate runs.
        return (Boolean) ((PredicateFunction) this.delegate).invoke(Objects.requireNonNull(input));
    }

    @Override
    public final Object buildArgsFragment(Object host) {
        TransferProcessArgs args = (TransferProcessArgs) this.delegate;
        // The host is only cast and null-checked; the fragment is built without it.
        Objects.requireNonNull((androidx.fragment.app.i) host);
        UserTransferProcessFragment fragment = new UserTransferProcessFragment();
        fragment.setArgs(args);
        return fragment;
    }
}
