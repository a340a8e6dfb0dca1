/*
 * Drawer entry with a name and fixed icon and badge resource ids. The ids are passed to the base
 * class and also kept in this class's own fields for the getters.
 */
package unnamed;

public final class DrawerItem extends BaseDrawerItem {

    public final String name;
    public final int iconRes;
    /**
     * Unlike iconRes and name, badgeRes and checked are mutable after construction.
     */
    public int badgeRes;
    public boolean checked;

    public DrawerItem(String name) {
        super(name, 2131231068, 2131231010, null, null);
        this.name = name;
        iconRes = 2131231068;
        badgeRes = 2131231010;
    }

    @Override public final int getIconRes() { return iconRes; }
    @Override public final int getBadgeRes() { return badgeRes; }
    @Override public final String getName() { return name; }
}
