/*
 * Supplies ViewPager2 with one ImagePreviewFragment per welcome item and passes the item's image
 * resource id to it as a fragment argument. The page count and each page are read straight from
 * the held items list, so the list should not change unless the adapter is notified.
 */
package ru.syredex.android.registration.welcome;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Pair;

import unnamed.ImagePreviewFragment;

public final class WelcomePagerAdapter extends FragmentStateAdapter
{
    /**
     * Held by reference, not copied; getItemCount and createFragment read it directly.
     */
    public final List<WelcomeActivity.Item> items;
    
    public WelcomePagerAdapter(final Fragment fragment, final List<WelcomeActivity.Item> items)
    {
        super(fragment);
        this.items = items;
    }

    public WelcomePagerAdapter(final FragmentActivity activity, final List<WelcomeActivity.Item> items)
    {
        super(activity);
        this.items = items;
    }
    
    @Override
    public final int getItemCount()
    {
        return items.size();
    }
    
    @Override
    public final Fragment createFragment(int position)
    {
        // ViewPager2 passes the position, which must be below items.size(); otherwise items.get
        // throws.
        Pair[] pairs = {
                new Pair<>("extra_image_res_id", items.get(position).getImageResId())
        };
        Fragment fragment = new ImagePreviewFragment();
        fragment.setArguments(BundleKt.bundleOf(pairs));
        return fragment;
    }
}
