package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.syredex.android.fines.list.FinesListFragment;

public final class FinesListAdapter extends FragmentTabAdapter {
    /**
     * The current item list is read from differ.f and is replaced by diff results.
     */
    public final androidx.recyclerview.widget.d<FineTabItem> differ;
    /**
     * Maps each position to a weak fragment reference filled in createFragment. Being weak, an
     * entry does not keep a fragment alive.
     */
    public final LinkedHashMap fragmentRefs;

    public FinesListAdapter(FinesPagerFragment fragment) {
        super(fragment);
        FineTabDiffCallback diffCallback = new FineTabDiffCallback();
        Object differState = androidx.recyclerview.widget.d.h;
        androidx.recyclerview.widget.b updateCallback = new androidx.recyclerview.widget.b(this);
        // Lazily creates the shared background executor used for diffing
        synchronized (((androidx.recyclerview.widget.c.a) null).a) {
            // The check runs under the lock, so concurrent constructions create only one
            // two-thread pool, and later adapters reuse it.
            if (((androidx.recyclerview.widget.c.a) null).b == null) {
                ((androidx.recyclerview.widget.c.a) null).b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService backgroundExecutor = ((androidx.recyclerview.widget.c.a) null).b;
        androidx.recyclerview.widget.c config = new androidx.recyclerview.widget.c<>(backgroundExecutor, diffCallback);
        this.differ = new androidx.recyclerview.widget.d<>(updateCallback, config);
        this.fragmentRefs = new LinkedHashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.getItems().size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from FineTabItem.id, and hasItemId must agree with them for the pager to match
        // fragments.
        return (long)((FineTabItem)this.getItems().get(position)).id;
    }

    public final List<FineTabItem> getItems() {
        List<FineTabItem> items = this.differ.f;
        // getClass() throws NullPointerException if the list is null.
        items.getClass();
        return items;
    }

    @Override
    public final boolean hasItemId(long itemId) {
        List<FineTabItem> items = this.getItems();
        // An empty list holds no ids. Otherwise this is a linear scan, O(n) per call.
        if (items != null && items.isEmpty()) {
            return false;
        }
        Iterator<FineTabItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final androidx.fragment.app.f createFragment(int position) {
        FinesListFragment.Companion companion = FinesListFragment.companion;
        FineTabItem item = (FineTabItem)this.getItems().get(position);
        int count = this.getItems().size();
        companion.getClass();
        item.getClass();
        FinesListFragment fragment = new FinesListFragment();
        // Each tab receives its own item plus the total tab count.
        fragment.setArgs(new TabArgs(item, count, null));
        Integer key = position;
        WeakReference reference = new WeakReference<>(fragment);
        // A fragment created again for the same position replaces the earlier entry.
        this.fragmentRefs.put(key, reference);
        return fragment;
    }
}
