package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

/**
 * One holder serves two callbacks: target must be a fragment for menu clicks (the item goes to its
 * own onOptionsItemSelected) and a SharedPreferencesAsyncApi for registry messages, or the cast
 * throws.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener, BasicMessageChannel.MessageHandler<Object> {
    public final Object target;

    public MenuItemClickListener(Object target) {
        this.target = target;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Fragment fragment = (Fragment) this.target;
        // Throws NullPointerException on a null item before delegating.
        menuItem.getClass();
        return fragment.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> callback) {
        SharedPreferencesAsyncApi.Companion.g((SharedPreferencesAsyncApi) this.target, message, callback);
    }
}
