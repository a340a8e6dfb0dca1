/*
 * On each call, reads the owner's current state and converts it with UiState.Companion.from, so
 * the result reflects the moment of the call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final OwnerHolder lifecycleOwner;

    @Override
    public final Object invoke() {
        OwnerHolder context = this.lifecycleOwner;
        UiState state = context.owner.currentState();
        return UiState.Companion.from(state);
    }

    public StateSupplier(OwnerHolder ownerHolder) {
        this.lifecycleOwner = ownerHolder;
    }
}
