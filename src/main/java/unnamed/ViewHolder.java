/*
 * Inflates one banner block row and sets up its horizontal list, whose adapter picks a binder for
 * each item by the item's class. The constructor does all the wiring once. After that, bind stores
 * the block and submits its items, and create hands back the inflated row. The SavedStateHandler
 * is given this holder, so it can read block and callback as they stand when a tap happens.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/**
 * Holds one banner block: its items in a horizontal list. A tap on an item hands the block and the
 * item's arguments to callback (through SavedStateHandler).
 */
public final class ViewHolder {
    public final Context context;
    public final View view;
    public final ItemBinderAdapter adapter;
    /**
     * Null until the first bind, which sets it before submitting the items.
     */
    public BannerBlockVo block;
    /**
     * Not assigned anywhere in this class, so it stays null until outside code sets it.
     */
    public Function2 callback;

    public ViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        // With attachToRoot false, the row is not added to parent here; parent only supplies the
        // layout params.
        this.view = LayoutInflater.from(this.context).inflate(R.layout.item_banner_block, parent, false);
        RecyclerView bannerList = (RecyclerView) this.view.findViewById(R.id.bannerList);
        ItemBinderAdapter itemBinderAdapter = new ItemBinderAdapter(new SavedStateHandler(this));
        // Each pair maps an item's Kotlin class to the binder that draws it, covering six item
        // kinds in all.
        itemBinderAdapter.getDelegates().add(new Pair(JvmClassMappingKt.getKotlinClass(BannerItemVO.class), BannerItemBinder.INSTANCE));
        itemBinderAdapter.getDelegates().add(new Pair(JvmClassMappingKt.getKotlinClass(BannerOsagoItemVO.class), BannerOsagoItemBinder.INSTANCE));
        itemBinderAdapter.getDelegates().add(new Pair(JvmClassMappingKt.getKotlinClass(BannerSlimItemVO.class), BannerSlimItemBinder.INSTANCE));
        itemBinderAdapter.getDelegates().add(new Pair(JvmClassMappingKt.getKotlinClass(BannerImageVO.class), BannerImageBinder.INSTANCE));
        itemBinderAdapter.getDelegates().add(new Pair(JvmClassMappingKt.getKotlinClass(BannerProgressItemVO.class), BannerProgressItemBinder.INSTANCE));
        itemBinderAdapter.getDelegates().add(new Pair(JvmClassMappingKt.getKotlinClass(BannerItemLoaderVo.class), BannerLoaderBinder.INSTANCE));
        this.adapter = itemBinderAdapter;
        // Scrolls horizontally and is not reversed, so items appear in list order from the start
        // edge.
        bannerList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        bannerList.setAdapter(itemBinderAdapter);
    }

    public final void bind(BannerBlockVo bannerBlock) {
        this.block = bannerBlock;
        // submitList replaces whatever the list showed before with this block's items.
        this.adapter.submitList(bannerBlock.items);
    }

    public final View create() {
        // Returns the same view on every call; nothing is inflated again.
        return this.view;
    }
}
