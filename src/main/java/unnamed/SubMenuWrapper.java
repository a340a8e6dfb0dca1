/*
 * Presents a MenuModel, held through the MenuBase base class, under Android's SubMenu interface.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuBase implements SubMenu {
    /**
     * The context and model go unchanged to MenuBase; this class declares no fields of its own.
     */
    public SubMenuWrapper(Context context, MenuModel menuModel) {
        super(context, menuModel);
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(Drawable drawable) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderView(View view) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(Drawable drawable) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(int i) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(int i) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(int i) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final void clearHeader() {
        throw null;
    }

    @Override // android.view.SubMenu
    public final MenuItem getItem() {
        throw null;
    }
}
