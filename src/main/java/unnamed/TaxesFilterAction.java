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
        for (Object obj3 : presenter.getItems()) {
            if (obj3 instanceof BannerBlockVo) {
                BannerBlockVo block = (BannerBlockVo) obj3;
                Iterable blockItems = block.items;
                ArrayList remaining = new ArrayList();
                for (Object blockItem : blockItems) {
                    if (!TaxesListPresenter.isFeedbackBanner(blockItem)) {
                        remaining.add(blockItem);
                    }
                }
                block.items = remaining;
            }
        }
        Iterable iterable = presenter.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj4 : iterable) {
            if (!TaxesListPresenter.isFeedbackBanner(obj4)) {
                arrayList.add(obj4);
            }
        }
        // drop banner blocks that were left empty
        ArrayList nonEmpty = new ArrayList();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object element = arrayList.get(index);
            index++;
            if (element instanceof BannerBlockVo && ((BannerBlockVo) element).items.isEmpty()) {
                continue;
            }
            nonEmpty.add(element);
        }
        presenter.setItems(nonEmpty);
        List items = presenter.getItems();
        presenter.getViewState().updateList(items, false);
        presenter.setupBottomButtons(items);
        return Unit.INSTANCE;
    }
}
