/*
 * Toolbar menu listener that, for any item, asks the policy editing presenter's view state to show
 * an error dialog.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickListener2 implements Toolbar.OnMenuItemClickListener {
    public final PolicyEditingFragment fragment;

    public MenuItemClickListener2(PolicyEditingFragment policyEditingFragment) {
        this.fragment = policyEditingFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PolicyEditingFragment.Companion companion = PolicyEditingFragment.Companion;
        this.fragment.getPresenter().getViewState().showErrorDialog();
        // Returning true marks the click as handled for every item.
        return true;
    }
}
