/*
 * Handles a click on a profile menu item. It tracks the item's analytics event, records in
 * preferences that the user clicked this item, and opens the item's link either inside the app or
 * in the browser. Finally it sets the item's badge visibility.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import java.text.NumberFormat;

import ru.syredex.android.profile.top.ProfileMenuPresenter;
import kotlin.reflect.KProperty;

public final class ProfileMenuClickListener2 implements View.OnClickListener {
    public final ProfileMenuItemBinding binding;
    public final ProfileMenuFragment fragment;
    public final ProfileMenuItem item;

    public ProfileMenuClickListener2(ProfileMenuFragment fragment, ProfileMenuItem item, ProfileMenuItemBinding binding) {
        this.fragment = fragment;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] delegatedProperties = ProfileMenuFragment.$$delegatedProperties;
        ProfileMenuPresenter presenter = this.fragment.getPresenter();
        EventTracker eventTracker = presenter.eventTracker;
        ProfileMenuItem item = this.item;
        EventTracker.trackEvent(eventTracker, item.analyticsEvent);
        String id = item.id;
        // The key is the prefix joined directly to the item id, so id "fines" gives
        // "pref_is_user_click_on_itemfines".
        presenter.preferences.putBoolean("pref_is_user_click_on_item" + id, true);
        String link = item.link;
        NumberFormat numberFormat = AppUtils.numberFormat;
        // Links that AppUtils.isAppLink accepts go to the view's openAppLink; all others open
        // through the router's browser.
        if (AppUtils.isAppLink(Uri.parse(link))) {
            ((ProfileMenuView) presenter.getViewState()).openAppLink(link);
        } else {
            presenter.router.browser().openUrl(link);
        }
        this.binding.badgeView.setVisibility(8);
    }
}
