/*
 * View holder for a horizontally scrolling RecyclerView row. The constructor builds a
 * TypedItemAdapter, registers a view factory for each item class it can show (banner square, list
 * card, list tile, spacing entry, banner item), and attaches a horizontal LinearLayoutManager plus
 * a spacing item decoration. bind stores the HorizontalListData and hands the adapter its items
 * wrapped between two SpacingDecoration entries, which is why SpacingDecoration is registered
 * alongside the content types.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class HorizontalListHolder extends BaseViewHolder2 {
  public final TypedItemAdapter adapter;
  public final int layoutId;
  public HorizontalListData state;

  public HorizontalListHolder(ViewGroup parent) {
    super(parent, 0);
    // Set after super(parent, 0) has run; getLayoutId returns this value.
    layoutId = 2131558813;
    RecyclerView horizontalList = (RecyclerView) findView(R.id.horizontalList);
    // The HolderAction is bound to this holder, so item events from the adapter are routed back
    // through it.
    TypedItemAdapter adapter = new TypedItemAdapter(new HolderAction(0, this), 2);
    // Register a view factory for every item type the list can show
    BannerSquareFactory bannerFactory = BannerSquareFactory.INSTANCE;
    DataSource3 bannerType = ClassReferenceFactory.forClass(BannerSquareItem.class);
    Pair bannerPair = new Pair<>(bannerType, bannerFactory);
    // Each Pair maps a class reference to the factory that builds views for items of that class.
    ItemBinderList binderList = adapter.binders;
    binderList.add(bannerPair);
    ViewHolderFactory4 cardFactory = ViewHolderFactory4.VIEW_HOLDER_FACTORY;
    DataSource3 cardType = ClassReferenceFactory.forClass(ListCardItem.class);
    binderList.add(new Pair<>(cardType, cardFactory));
    ListTileFactory tileFactory = ListTileFactory.INSTANCE;
    DataSource3 tileType = ClassReferenceFactory.forClass(ListTileItem.class);
    binderList.add(new Pair<>(tileType, tileFactory));
    ItemViewHolderFactory spacingFactory = ItemViewHolderFactory.FACTORY;
    DataSource3 spacingType = ClassReferenceFactory.forClass(SpacingDecoration.class);
    binderList.add(new Pair<>(spacingType, spacingFactory));
    BannerItemFactory bannerItemFactory = BannerItemFactory.INSTANCE;
    DataSource3 bannerItemType = ClassReferenceFactory.forClass(BannerItemVO.class);
    binderList.add(new Pair<>(bannerItemType, bannerItemFactory));
    this.adapter = adapter;
    // Orientation 0 is LinearLayoutManager's horizontal, and false keeps layout order unreversed.
    horizontalList.setLayoutManager(new LinearLayoutManager(horizontalList.getContext(), 0, false));
    horizontalList.setAdapter(this.adapter);
    horizontalList.addItemDecoration(new SpacingItemDecoration2(2131166652, null));
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public final void bind(Object data) {
    // The cast throws ClassCastException for any other data type.
    HorizontalListData state = (HorizontalListData) data;
    this.state = state;
    List items = new ArrayList<>();
    // The list is padded at both ends, e.g. three state items become five adapter entries and an
    // empty list still yields two spacing entries.
    items.add(new SpacingDecoration(2131166564, 2));
    items.addAll(state.items);
    items.add(new SpacingDecoration(2131166564, 2));
    this.adapter.setItems(items);
  }
}
