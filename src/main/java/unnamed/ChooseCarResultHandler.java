/*
 * Handles the outcome of the car-choosing flow for a bound ChooseCarDialogPresenter. A
 * FailureResult is shown as an error through the presenter's view state. Any other result shows a
 * toast, closes the dialog view and opens the profile screen on the transport policy section.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.osago.ChooseCarDialogPresenter;
import ru.syredex.android.profile.top.ProfileSection;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChooseCarResultHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object result, Object arguments) {
        Bundle bundle = (Bundle) arguments;
        // The receiver is the bound object given to the constructor; if it is not a
        // ChooseCarDialogPresenter, this cast throws.
        ChooseCarDialogPresenter presenter = (ChooseCarDialogPresenter) this.receiver;
        if (result instanceof FailureResult) {
            presenter.getViewState().showError(((FailureResult) result).exception);
        } else {
            ContextExtensions.showToast(presenter.context, 2131952559);
            presenter.getViewState().close();
            presenter.navigator.openScreen(new ProfileScreen(ProfileSection.TRANSPORT_POLICY, null, null, null, null, null, 62));
        }
        return Unit.INSTANCE;
    }

    public ChooseCarResultHandler(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }
}
