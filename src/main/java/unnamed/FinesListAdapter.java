/*
 * Supplies ViewPager2 with one FinesListFragment page per fine tab, reading the tab list from an
 * AsyncListDiffer so list changes reach the pager as item notifications through
 * AdapterListUpdateCallback. containsItem scans the current list for the same ids that getItemId
 * reports, so the pager can keep or drop saved fragments. Each created page is also recorded under
 * its position.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ru.syredex.android.fines.list.FinesListFragment;

public final class FinesListAdapter extends FragmentStateAdapter {
    /**
     * The current item list is read from the differ and is replaced by diff results.
     */
    public final AsyncListDiffer<FineTabItem> differ;
    /**
     * Maps a page position to its latest fragment. A put for a position already present replaces
     * the earlier reference, and a reference reads null once its fragment has been collected.
     */
    public final LinkedHashMap<Integer, WeakReference<Fragment>> fragments;

    public FinesListAdapter(FinesPagerFragment fragment) {
        super(fragment);
        FineTabDiffCallback diffCallback = new FineTabDiffCallback();
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // The config's builder lazily creates the shared two-thread background executor used for
        // diffing, so later adapters reuse it.
        AsyncDifferConfig<FineTabItem> config = new AsyncDifferConfig.Builder<>(diffCallback).build();
        this.differ = new AsyncListDiffer<>(updateCallback, config);
        this.fragments = new LinkedHashMap<>();
    }

    @Override
    public final int getItemCount() {
        // The count follows the differ's current list, which changes when a diff result is applied
        // rather than when a list is submitted.
        return this.getItems().size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from FineTabItem.id, and containsItem must agree with them for the pager to
        // match fragments.
        return this.getItems().get(position).getId();
    }

    public final List<FineTabItem> getItems() {
        List<FineTabItem> items = this.differ.getCurrentList();
        items.getClass();
        return items;
    }

    @Override
    public final boolean containsItem(long itemId) {
        List<FineTabItem> items = this.getItems();
        if (items != null && items.isEmpty()) {
            return false;
        }
        // Linear search, so each call costs one pass over the tabs.
        Iterator<FineTabItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        FinesListFragment.Companion companion = FinesListFragment.Companion;
        FineTabItem item = this.getItems().get(position);
        int count = this.getItems().size();
        companion.getClass();
        item.getClass();
        FinesListFragment fragment = new FinesListFragment();
        // The page receives its tab and the total tab count as read at creation time.
        fragment.setArgs(new TabArgs(item, count, null));
        Integer key = position;
        WeakReference<Fragment> reference = new WeakReference<>(fragment);
        this.fragments.put(key, reference);
        return fragment;
    }
}
