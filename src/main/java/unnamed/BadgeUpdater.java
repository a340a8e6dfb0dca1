/*
 * Shows an unread count on a toolbar badge. invoke finds a menu item by resource id, then a
 * TextView in that item's action view, and either hides the TextView when the count is zero or
 * fades the number in. It returns null if any of these views is missing, Unit after hiding, and
 * the ViewPropertyAnimator otherwise.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeUpdater implements Function1 {
    public final int unreadCount;

    public BadgeUpdater(int i) {
        this.unreadCount = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ToolbarBinding receiver = (ToolbarBinding) o;
        ValueReference<Object>[] delegatedProperties = BadgeHostFragment.$$delegatedProperties;
        View actionView;
        receiver.getClass();
        MenuItem menuItem = receiver.getToolbar().getMenu().findItem(2131361890);
        TextView notificationsBadge = null;
        if (menuItem != null && (actionView = menuItem.getActionView()) != null) {
            notificationsBadge = (TextView) actionView.findViewById(2131363149);
        }
        if (notificationsBadge == null) {
            return null;
        }
        if (this.unreadCount == 0) {
            notificationsBadge.setVisibility(8);
            return Unit.INSTANCE;
        }
        // Alpha is zeroed before the view turns VISIBLE so the 300 ms animation fades the number
        // in rather than flashing it fully opaque.
        notificationsBadge.setAlpha(0.0f);
        notificationsBadge.setVisibility(0);
        notificationsBadge.setText(String.valueOf(this.unreadCount));
        ViewPropertyAnimator alpha = notificationsBadge.animate().setDuration(300L).alpha(1.0f);
        alpha.getClass();
        return alpha;
    }
}
