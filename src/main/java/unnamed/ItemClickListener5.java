/*
 * Click handler for a tax payment object row. It acts only when the item shows a checkbox and the
 * adapter has an item-action callback. In that case it invokes the callback with the item and a
 * bundle whose key_data entry is the CHECKBOX kind.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

public final class ItemClickListener5 implements View.OnClickListener {
  public final TaxPayObject item;
  public final CheckableItemViewHolder2 adapter;

  public ItemClickListener5(CheckableItemViewHolder2 adapter, TaxPayObject obj) {
    this.item = obj;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    Function2 function2;
    if (this.item.isShowCheckBox && (function2 = this.adapter.onItemAction) != null) {
      Pair[] pairs = new Pair[1];
      PayObjectsPresenter.PayObjectKind kind = PayObjectsPresenter.PayObjectKind.CHECKBOX;
      pairs[0] = new Pair("key_data", kind);
      function2.invoke(this.item, BundleFactory.bundleOf(pairs));
    }
  }
}
