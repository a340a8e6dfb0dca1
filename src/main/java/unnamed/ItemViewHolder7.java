/*
 * Row holder for a push block. It owns a nested vertical list whose adapter maps four item classes
 * to their factories, and bind replaces that list's items with the block's items.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class ItemViewHolder7 extends BaseViewHolder2 {
    public PushBlock item;
    public final int layoutRes;
    public final DelegateAdapter adapter;

    public ItemViewHolder7(ViewGroup parent) {
        // Passes 0 to the base class; the real layout id is reported through getLayoutId from
        // layoutRes.
        super(parent, 0);
        layoutRes = 2131558833;
        RecyclerView view = (RecyclerView) findView(2131362897);
        DelegateAdapter adapter = new DelegateAdapter(new StateRestorer(this), 2);
        ViewHolderFactory16 factory16 = ViewHolderFactory16.FACTORY;
        DataSource3 pushItemClass = ClassReferenceFactory.of(PushItemVO.class);
        Pair pair = new Pair<>(pushItemClass, factory16);
        // Bindings are added to the adapter's list in this order: push items, block items, status
        // items, then spacers.
        ItemBinderList binders = adapter.binders;
        binders.add(pair);
        ViewHolderFactory19 factory19 = ViewHolderFactory19.INSTANCE;
        DataSource3 blockItemClass = ClassReferenceFactory.of(BlockItemVO.class);
        binders.add(new Pair<>(blockItemClass, factory19));
        StatusItemFactory statusItemFactory = StatusItemFactory.INSTANCE;
        DataSource3 statusItemClass = ClassReferenceFactory.of(StatusItemVO.class);
        binders.add(new Pair<>(statusItemClass, statusItemFactory));
        SpaceItemFactory spaceItemFactory = SpaceItemFactory.INSTANCE;
        DataSource3 spaceItemClass = ClassReferenceFactory.of(SpaceVO.class);
        binders.add(new Pair<>(spaceItemClass, spaceItemFactory));
        this.adapter = adapter;
        // The list scrolls vertically and is not reversed, with a divider between rows. The
        // adapter is attached last, after all four bindings exist.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        view.addItemDecoration(new DividerDecoration());
        view.setAdapter(adapter);
    }

    @Override
    public void bind(Object item) {
        PushBlock block = (PushBlock) item;
        // The getClass call makes a null block throw before item is stored.
        block.getClass();
        this.item = block;
        adapter.setItems(block.items);
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }
}
