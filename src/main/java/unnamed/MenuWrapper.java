/*
 * Turns compat menu items and submenus into platform MenuItem and SubMenu wrappers. One wrapper
 * per compat object is cached in maps created on first use, so repeated calls return the same
 * wrapper. Objects that are not compat types are returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public final Context context;
    public ExposureMap<CompatMenuItem, MenuItem> menuItemMap;
    public ExposureMap<CompatSubMenu, SubMenu> subMenuMap;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Non-compat items are already platform objects and need no wrapper.
        if (!(menuItem instanceof CompatMenuItem)) {
            return menuItem;
        }
        CompatMenuItem compatMenuItem = (CompatMenuItem) menuItem;
        // The map is created on first use, so nothing is allocated until a compat item is wrapped.
        if (this.menuItemMap == null) {
            this.menuItemMap = new ExposureMap<>();
        }
        MenuItem menuItem2 = this.menuItemMap.get(compatMenuItem);
        // On a cache miss the wrapper is built once and stored, so later calls for the same compat
        // item return the same wrapper object.
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper(this.context, compatMenuItem);
            this.menuItemMap.put(compatMenuItem, menuItem2);
        }
        return menuItem2;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof CompatSubMenu)) {
            return subMenu;
        }
        CompatSubMenu compatSubMenu = (CompatSubMenu) subMenu;
        if (this.subMenuMap == null) {
            this.subMenuMap = new ExposureMap<>();
        }
        SubMenu subMenuWrapper = this.subMenuMap.get(compatSubMenu);
        // Same rule for submenus: build the wrapper once on a miss, then always reuse it.
        if (subMenuWrapper == null) {
            subMenuWrapper = new SubMenuWrapper(this.context, compatSubMenu);
            this.subMenuMap.put(compatSubMenu, subMenuWrapper);
        }
        return subMenuWrapper;
    }
}
