/*
 * Turns an emitted string into a PaymentMethod2 via fromValue and passes it to the fines list
 * presenter's handlePayButtonClick. The presenter is looked up anew on each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.fines.list.FinesListFragment;
import ru.syredex.android.fines.list.FinesListPresenter;

public final class SearchQueryListener implements Function1 {
    public final FinesListFragment fragment;

    public SearchQueryListener(FinesListFragment finesListFragment) {
        this.fragment = finesListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        FinesListPresenter presenter = this.fragment.getPresenter();
        // Null becomes the empty string, so fromValue always receives a non-null value.
        if (it == null) {
            it = "";
        }
        PaymentMethod2.Companion.getClass();
        presenter.handlePayButtonClick(PaymentMethod2.Companion.fromValue(it));
        return Unit.INSTANCE;
    }
}
