/*
 * Creates the presenter for the refuse-services dialog on each invoke. It takes the UI dispatcher
 * from the app component, builds the presenter, binds it to the owning fragment and returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.prepay.revolution.paymethods.dialog.RefuseServicesDialogPresenter;

public final class RefuseServicesPresenterFactory implements Function0 {
    public final RefuseServicesDialogFragment owner;

    public RefuseServicesPresenterFactory(RefuseServicesDialogFragment refuseServicesDialogFragment) {
        this.owner = refuseServicesDialogFragment;
    }

    @Override
    public final Object invoke() {
        ValueReference<Object>[] valueReferenceArr = RefuseServicesDialogFragment.propertyRefs;
        // The app component is cast to AppComponent2, so a different implementation would throw
        // ClassCastException here.
        RefuseServicesDialogPresenter refuseServicesDialogPresenter = new RefuseServicesDialogPresenter(((AppComponent2) App.componentHolder.getAppComponent()).uiDispatcher.get());
        // Binding happens before the return, so callers receive a presenter already bound to
        // owner.
        PresenterBinder2.bind(refuseServicesDialogPresenter, this.owner);
        return refuseServicesDialogPresenter;
    }
}
