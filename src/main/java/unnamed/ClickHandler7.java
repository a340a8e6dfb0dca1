/*
 * One click listener shared by three screens, with type choosing the action and fixing what target
 * must be: 0 submits an AddSnilsFragment2 form, 1 starts the pay-objects item selection coroutine,
 * and any other value shows a message through a ScreenFragment presenter. A target of the wrong
 * class throws ClassCastException on click.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;
import ru.syredex.android.prepay.revolution.payobjects.SelectItemsClickContinuation;

public final class ClickHandler7 implements View.OnClickListener {
    public final int type;
    public final BaseMvpFragment2 target;

    public ClickHandler7(BaseMvpFragment2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseMvpFragment2 target = this.target;
        switch (type) {
            case 0:
                AddSnilsFragment2 fragment = (AddSnilsFragment2) target;
                AddSnilsFragment2.Companion companion = AddSnilsFragment2.Companion;
                fragment.submitForm();
                return;
            case 1:
                PrepayFragment3 prepayFragment = (PrepayFragment3) target;
                PrepayFragment3.Companion companion1 = PrepayFragment3.Companion;
                PayObjectsPresenter payObjectsPresenter = prepayFragment.getPayObjectsPresenter2();
                payObjectsPresenter.getClass();
                // The coroutine runs in the scope obtained from the presenter and receives the
                // presenter as its state.
                CoroutineBuilders.launch(PresenterScope.of(payObjectsPresenter), null, null,
                        new SelectItemsClickContinuation(payObjectsPresenter, null), 3);
                return;
            default:
                ScreenFragment screenFragment = (ScreenFragment) target;
                ValueReference[] valueReferenceArr = ScreenFragment.delegatedProperties;
                screenFragment.getPresenter().showMessage(2131362248);
        }
    }
}
