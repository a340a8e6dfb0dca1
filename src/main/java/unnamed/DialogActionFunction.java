/*
 * Click action bound to an MVP fragment that branches on kind. Kind 0 treats the owner as a
 * contact form fragment: it reports an event to its presenter's tracker, then shows an alert
 * dialog with a title, a message and one positive button. Any other kind treats the owner as a
 * fine info fragment and asks its support presenter to open support. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.support.SupportPresenter;
import ru.syredex.android.common.contact.ContactFormPresenter;
import kotlin.reflect.KProperty;

public final class DialogActionFunction implements Function0 {
    public final int kind;
    public final BaseMvpFragment owner;

    public DialogActionFunction(BaseMvpFragment baseMvpFragment, int i) {
        this.kind = i;
        this.owner = baseMvpFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        BaseMvpFragment baseMvpFragment = this.owner;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the kind does not match the owner's actual
                // fragment type.
                ContactFormFragment contactFormFragment = (ContactFormFragment) baseMvpFragment;
                KProperty[] kPropertyArr = ContactFormFragment.presenterDelegates;
                ContactFormPresenter presenter = contactFormFragment.getPresenter();
                EventReporter.report(presenter.tracker, 2131951921);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(contactFormFragment.requireContext());
                alertDialogBuilder.setTitle(2131951806);
                alertDialogBuilder.setMessage(2131951805);
                alertDialogBuilder.setPositiveButton(2131951722, new ContactFormDialogListener());
                alertDialogBuilder.create().show();
                return unit;
            default:
                FineInfoFragment fineInfoFragment = (FineInfoFragment) baseMvpFragment;
                KProperty[] kPropertyArr2 = FineInfoFragment.delegatedProperties;
                ((SupportPresenter) fineInfoFragment.supportPresenterDelegate.getValue(fineInfoFragment, kPropertyArr2[1])).openSupport();
                return unit;
        }
    }
}
