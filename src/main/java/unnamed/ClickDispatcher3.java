package unnamed;

import android.view.View;

/**
 * Serves as the click listener for two different screens, chosen by kind. Kind 0 forwards the
 * click to the presenter actions of a PresenterFragment; every other value calls onActionClick on
 * an ApiRegistry. The target must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
public final class ClickDispatcher3 implements View.OnClickListener {

    public final int kind;
    public final BaseMvpFragment2 target;

    public ClickDispatcher3(BaseMvpFragment2 baseMvpFragment2, int i) {
        this.kind = i;
        this.target = baseMvpFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PresenterFragment fragment = (PresenterFragment) this.target;
                DelegatedProperty<Object>[] properties = PresenterFragment.delegatedProperties;
                fragment.getPresenter().actions.handleClick();
                return;
            default:
                ApiRegistry registry = (ApiRegistry) this.target;
                ApiRegistry.Companion companion = ApiRegistry.Companion;
                registry.onActionClick();
                return;
        }
    }
}
