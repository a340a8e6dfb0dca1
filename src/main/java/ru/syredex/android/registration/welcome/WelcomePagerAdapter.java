package ru.syredex.android.registration.welcome;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Pair;

import unnamed.BundleFactory;
import unnamed.FragmentPageAdapter;
import unnamed.ImagePreviewFragment;

/**
 * One page per welcome item, each shown as an image preview.
 */
public final class WelcomePagerAdapter extends FragmentPageAdapter
{
    /**
     * The list is stored, not copied, so the page count follows whatever the list holds.
     */
    public final List<WelcomeFragment.Item> items;
    
    public WelcomePagerAdapter(final WelcomeFragment fragment, final List<WelcomeFragment.Item> items)
    {
        super(fragment);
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
        // Only the item's image resource id is passed, under the key "extra_image_res_id". Each
        // call builds a new fragment.
        Pair[] pairs = {
                new Pair<>("extra_image_res_id", items.get(position).imageResId)
        };
        Fragment fragment = new ImagePreviewFragment();
        fragment.setArguments(BundleFactory.bundleOf(pairs));
        return fragment;
    }
}
