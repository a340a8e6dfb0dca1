/*
 * Recycler item holder that shows an InfoHorizontalBlock as a nested list. The constructor wires
 * an adapter with one holder creator per item class. bind diffs the adapter's current items
 * against the new block's items and applies the result.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;

import java.util.ArrayList;

import kotlin.Pair;

public final class TaxDocsListHolder extends BaseItemHolder {
    public final InfoBlockAdapter adapter;
    public final int layoutRes = R.layout.item_add_tax_titled_list;
    /**
     * The last block passed to bind, replaced on every bind.
     */
    public InfoHorizontalBlock state;

    public TaxDocsListHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        viewGroup.getClass();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.blockList);
        // Each binder pairs an item class with its holder creator, so the adapter picks a holder
        // by the item's class; four item classes are registered here.
        InfoBlockAdapter infoBlockAdapter = new InfoBlockAdapter(new AdapterCallbacks(0, this), 2);
        ((ItemBinderList) infoBlockAdapter.binders).add(new Pair(ClassReferenceFactory.create(InfoHorizontalItem.class), InfoItemHolderCreator.INSTANCE));
        ((ItemBinderList) infoBlockAdapter.binders).add(new Pair(ClassReferenceFactory.create(InfoHorizontalItemAddVO.class), AddItemHolderCreator.INSTANCE));
        ((ItemBinderList) infoBlockAdapter.binders).add(new Pair(ClassReferenceFactory.create(InfoHorizontalItemStub.class), StubItemHolderCreator.WRAPPER_FACTORY));
        ((ItemBinderList) infoBlockAdapter.binders).add(new Pair(ClassReferenceFactory.create(InfoHorizontalItemError.class), HolderCreatorFunction.INSTANCE));
        this.adapter = infoBlockAdapter;
        // Orientation 1 with reverse set to false lays the items out vertically from top to
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(infoBlockAdapter);
        recyclerView.addItemDecoration(new SpacingDecoration());
    }

    @Override
    public final void bind(Object obj) {
        InfoHorizontalBlock infoHorizontalBlock = (InfoHorizontalBlock) obj;
        infoHorizontalBlock.getClass();
        this.state = infoHorizontalBlock;
        InfoBlockAdapter infoBlockAdapter = this.adapter;
        ArrayList items = infoHorizontalBlock.items;
        // The DiffCallback is built from currentItems before setItems runs, so it compares the
        // list shown until now with the new one; a2 is applied to the adapter after the items
        // change.
        l.d a2 = l.a(new DiffCallback(infoBlockAdapter.currentItems, items));
        infoBlockAdapter.setItems(items);
        a2.b(infoBlockAdapter);
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }
}
