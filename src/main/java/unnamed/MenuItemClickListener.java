package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

/**
 * One holder serves two callbacks: target must be a ProfileTransportFragment for menu clicks and a
 * SharedPreferencesAsyncApi for registry messages, or the cast throws.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener, CallbackRegistry.RegistryListener {
    public final Object target;

    public MenuItemClickListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfileTransportFragment fragment = (ProfileTransportFragment) this.target;
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        // Throws NullPointerException on a null item before delegating.
        menuItem.getClass();
        return fragment.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onMessage(Object message, ResultCallback callback) {
        SharedPreferencesAsyncApi.Companion.g((SharedPreferencesAsyncApi) this.target, message, callback);
    }
}
