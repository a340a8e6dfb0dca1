/*
 * On click, sends an analytics event carrying the receipt type, builds a PDF file name from the
 * receipt id and the current date, and shows that name as the view's title.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.syredex.android.receipt.ReceiptPresenter;
import kotlin.reflect.KProperty;

public final class SavePdfClickListener implements View.OnClickListener {
    public final ReceiptFragment fragment;

    public SavePdfClickListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        KProperty<Object>[] propertyArr = ReceiptFragment.delegatedProperties;
        ReceiptPresenter presenter = this.fragment.getPresenter();
        presenter.getNotifier().sendEvent(AnalyticsParams.mapOf(new Pair<>("type", presenter.getState().type.getValue())), 2131952379);
        long id = presenter.getState().getId();
        Object idValue = id;
        // An id of 0 counts as no id, so it becomes "" in the name instead of "0".
        if (id == 0L) {
            idValue = null;
        }
        String id2 = (idValue == null ? "" : idValue).toString();
        DateFormatter formatter = DateFormatter.INSTANCE;
        // The current system time supplies the date part, formatted with the "dd-MM-yyyy" pattern.
        long currentTimeMillis = System.currentTimeMillis();
        formatter.getClass();
        // The id, "_" and the date go to PlateFormatter.format, and the result gets the fixed
        // prefix and ".pdf" before passing through AppUtils.buildUrl.
        String fileName = AppUtils.buildUrl("example-invoice_" + PlateFormatter.format(id2, "_", DateFormatter.format(currentTimeMillis, "dd-MM-yyyy")) + ".pdf");
        ((SafeSingleArgAtTagStateStrategy) presenter.getViewState()).showTitle(fileName);
    }
}
