/*
 * Click handler that tells the owning fragment's presenter view state that its action was clicked.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final PresenterHostFragment owner;

    public ViewClickListener(final PresenterHostFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        KPropertyRef<Object>[] properties = PresenterHostFragment.delegatedProperties;
        owner.getPresenter().getViewState().onActionClicked();
    }
}
