/*
 * Removes feedback banners from the presenter's items and then pushes the new list to the view. It
 * makes three passes: strip feedback banners out of each banner block in place, drop feedback
 * banners at the top level, and drop blocks that are left empty.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.taxes.list.TaxesListPresenter;

public final class TaxesFilterAction implements Function2 {

    public final TaxesListFragment fragment;

    public TaxesFilterAction(final TaxesListFragment taxesListFragment) {
        this.fragment = taxesListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TaxesListFragment fragment = this.fragment;
        String action = (String) obj;
        Bundle payload = (Bundle) obj2;
        TaxesListPresenter presenter = fragment.getPresenter();
        // drop widget items inside banner blocks
        for (Object item : presenter.getItems()) {
            if (item instanceof BannerBlockVo) {
                BannerBlockVo block = (BannerBlockVo) item;
                Iterable blockItems = block.items;
                ArrayList remaining = new ArrayList();
                for (Object blockItem : blockItems) {
                    if (!TaxesListPresenter.isFeedbackBanner(blockItem)) {
                        remaining.add(blockItem);
                    }
                }
                // The block is changed in place, so the presenter's current list sees the shorter
                // block even before setItems.
                block.items = remaining;
            }
        }
        ArrayList filtered = new ArrayList();
        for (Object item : presenter.getItems()) {
            if (!TaxesListPresenter.isFeedbackBanner(item)) {
                filtered.add(item);
            }
        }
        // drop banner blocks that were left empty
        ArrayList nonEmpty = new ArrayList();
        int size = filtered.size();
        int index = 0;
        // Example: [block holding only a feedback banner, item B] becomes [empty block, B] after
        // the earlier passes, and [B] after this one.
        while (index < size) {
            Object element = filtered.get(index);
            index++;
            if (element instanceof BannerBlockVo && ((BannerBlockVo) element).items.isEmpty()) {
                continue;
            }
            nonEmpty.add(element);
        }
        presenter.setItems(nonEmpty);
        // Read back after setItems, so the view and the bottom buttons get exactly what the
        // presenter now holds.
        List items = presenter.getItems();
        presenter.getViewState().updateList(items, false);
        presenter.setupBottomButtons(items);
        return Unit.INSTANCE;
    }
}
