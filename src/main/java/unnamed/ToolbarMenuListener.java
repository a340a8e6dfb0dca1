package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar listener that passes every menu item click to the host fragment.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ShowPolicyFragment host;

    public ToolbarMenuListener(ShowPolicyFragment showPolicyFragment) {
        this.host = showPolicyFragment;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ValueReference<Object>[] properties = ShowPolicyFragment.DELEGATES;
        this.host.onOptionsItemSelected(menuItem);
        // Returns true in every case, so every item counts as handled, whatever
        // onOptionsItemSelected decides.
        return true;
    }
}
