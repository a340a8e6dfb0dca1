package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.appsflyer.R;

/**
 * Couples a menu with the popup that shows it. Item clicks go to a listener that can be set or
 * swapped after construction.
 */
public final class PopupMenuHolder {
    public final androidx.appcompat.view.menu.f menu;
    public final androidx.appcompat.view.menu.i popup;
    public OnMenuItemClickListener listener;

    public PopupMenuHolder(Context context, View view, int gravity, int popupStyleAttr, int popupStyleRes) {
        androidx.appcompat.view.menu.f builder = new androidx.appcompat.view.menu.f(context);
        this.menu = builder;
        builder.e = new androidx.appcompat.view.menu.f.a() {
            @Override // androidx.appcompat.view.menu.f.a
            public void b(androidx.appcompat.view.menu.f source) {
            }

            @Override // androidx.appcompat.view.menu.f.a
            public boolean a(androidx.appcompat.view.menu.f source, MenuItem menuItem) {
                // A click counts as handled only when a listener is set: true after calling it,
                // false otherwise. The field is read on each click.
                OnMenuItemClickListener current = PopupMenuHolder.this.listener;
                if (current != null) {
                    current.onMenuItemClick(menuItem);
                    return true;
                }
                return false;
            }
        };
        androidx.appcompat.view.menu.i helper = new androidx.appcompat.view.menu.i(popupStyleAttr, popupStyleRes, context, view, builder, false);
        this.popup = helper;
        helper.g = gravity;
        helper.k = new DismissListener();
    }

    /**
     * Defaults: gravity 0, the popupMenuStyle attribute, no style resource.
     */
    public PopupMenuHolder(Context context, View view) {
        this(context, view, 0, R.attr.popupMenuStyle, 0);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem menuItem);
    }
}
