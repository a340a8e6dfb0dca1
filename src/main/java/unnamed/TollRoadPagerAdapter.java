/*
 * Pager adapter that shows one TollRoadListFragment tab per entry in roads, using each road's id
 * as the item id. roads must be assigned before the pager queries the adapter, since every method
 * reads it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.syredex.android.roads.list.TollRoadListFragment;

public final class TollRoadPagerAdapter extends PagerAdapterBase {
    public List<TollRoadTabItem> roads;

    @Override
    public int getItemCount() {
        return this.roads.size();
    }

    @Override
    public long getItemId(int position) {
        return this.roads.get(position).getId();
    }

    @Override
    public boolean containsItem(long id) {
        // True exactly when some current road has this id, so any id returned by getItemId for an
        // existing position is found. For example, ids [7, 9] give true for 9 and false for 3; an
        // empty list gives false.
        Iterable roadItems = this.roads;
        ArrayList ids = new ArrayList(IterableUtils.collectionSizeOrDefault(roadItems, 10));
        for (TollRoadTabItem item : (Iterable<TollRoadTabItem>) roadItems) {
            ids.add(Long.valueOf(item.getId()));
        }
        if (ids.isEmpty()) {
            return false;
        }
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((Number) element).longValue() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        TollRoadListFragment.Companion companion = TollRoadListFragment.Companion;
        TollRoadTabItem tollRoad = this.roads.get(position);
        int tabsCount = this.roads.size();
        companion.getClass();
        TollRoadListFragment fragment = new TollRoadListFragment();
        // Each fragment receives its road and the tab count as it stands when the fragment is
        // created.
        fragment.restoreArgs(new Args4(tollRoad, tabsCount, null));
        return fragment;
    }

    public TollRoadPagerAdapter(BaseMvpFragment2 fragment) {
        super(fragment);
    }
}
