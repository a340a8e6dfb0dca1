/*
 * Wraps a MenuBuilder and a MenuPopupHelper anchored to a view, and sends item selection to a
 * listener that can be swapped.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.appsflyer.R;

public final class PopupMenuHolder {
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public final androidx.appcompat.view.menu.MenuPopupHelper popup;
    public OnMenuItemClickListener listener;

    public PopupMenuHolder(Context context, View view, int gravity, int popupStyleAttr, int popupStyleRes) {
        androidx.appcompat.view.menu.MenuBuilder builder = new androidx.appcompat.view.menu.MenuBuilder(context);
        this.menu = builder;
        builder.setCallback(new androidx.appcompat.view.menu.MenuBuilder.Callback() {
            @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
            public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder source) {
            }

            @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
            public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder source, MenuItem menuItem) {
                // The listener is read each time an item is selected, so it can be set or replaced
                // after construction. Selection counts as handled only when a listener exists.
                OnMenuItemClickListener current = PopupMenuHolder.this.listener;
                if (current != null) {
                    current.onMenuItemClick(menuItem);
                    return true;
                }
                return false;
            }
        });
        androidx.appcompat.view.menu.MenuPopupHelper helper = new androidx.appcompat.view.menu.MenuPopupHelper(context, builder, view, false, popupStyleAttr, popupStyleRes);
        this.popup = helper;
        helper.setGravity(gravity);
        // The dismiss listener does nothing, so closing the popup has no side effect here.
        helper.setOnDismissListener(new DismissListener());
    }

    public PopupMenuHolder(Context context, View view) {
        // Uses gravity 0, the popupMenuStyle attribute and style resource 0.
        this(context, view, 0, R.attr.popupMenuStyle, 0);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem menuItem);
    }
}
