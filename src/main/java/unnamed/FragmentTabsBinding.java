/*
 * Inflates a tab screen layout and binds its tab strip, toolbar and pager as typed fields, failing
 * at once if any of the three children is absent. inflate looks the children up in order and
 * passes them, with the root cast to LinearLayout, to the constructor; getRoot returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTabsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentTabsBinding(LinearLayout linearLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    public static FragmentTabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot false, viewGroup only supplies layout params and the view is not added
        // to it.
        View inflate = layoutInflater.inflate(2131558591, viewGroup, attachToRoot);
        // i holds the id currently being looked up, so the exception below names exactly the child
        // that was missing.
        int i = 2131362996;
        // Lookups search only within the inflated view, and each runs only after the previous one
        // succeeded.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131362996);
        if (tabLayout != null) {
            i = 2131363081;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131363081);
            if (toolbar != null) {
                i = 2131363418;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131363418);
                if (viewPager2 != null) {
                    // The cast assumes the layout's top element is a LinearLayout; any other root
                    // type throws ClassCastException here.
                    return new FragmentTabsBinding((LinearLayout) inflate, tabLayout, toolbar, viewPager2);
                }
            }
        }
        // A missing child is reported with the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
