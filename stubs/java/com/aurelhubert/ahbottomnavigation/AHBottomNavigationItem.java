// Stand-in for AHBottomNavigation's AHBottomNavigationItem (com.aurelhubert:ahbottomnavigation), a
// library not on the build's class path: one tab of the bottom bar (title, icon, colour resources).
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    private final int titleRes;
    private final int drawableRes;
    private final int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
