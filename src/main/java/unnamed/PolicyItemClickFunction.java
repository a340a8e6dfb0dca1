/*
 * Click handler that passes a policy status item to the given fragment's presenter and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyItemClickFunction implements Function1<PolicyStatusItem, Unit> {
    public final ProfileTransportFragment fragment;

    public PolicyItemClickFunction(ProfileTransportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(PolicyStatusItem policyStatusItem) {
        // A null item fails here with a NullPointerException, before the presenter is reached.
        policyStatusItem.getClass();
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        PolicyStatusPresenter presenter = this.fragment.getPresenter();
        // Fetched on every click rather than cached, so the presenter current at click time
        // handles the item.
        presenter.handle(policyStatusItem);

        return Unit.INSTANCE;
    }
}
