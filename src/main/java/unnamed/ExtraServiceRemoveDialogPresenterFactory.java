/*
 * Builds the presenter for the extra-service removal dialog on demand: each invoke creates a new
 * presenter from the app component's dispatcher provider and gives it this fragment's arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.prepay.revolution.extraservices.dialog.remove.ExtraServiceRemoveDialogPresenter;

public final class ExtraServiceRemoveDialogPresenterFactory implements Function0<ExtraServiceRemoveDialogPresenter> {
    public final ExtraServiceRemoveDialogFragment fragment;

    public ExtraServiceRemoveDialogPresenterFactory(ExtraServiceRemoveDialogFragment extraServiceRemoveDialogFragment) {
        this.fragment = extraServiceRemoveDialogFragment;
    }

    @Override
    public final ExtraServiceRemoveDialogPresenter invoke() {
        // The component is looked up through the App companion on every call rather than captured
        // when the factory is made.
        AppComponent2 component = App.Companion.getAppComponent();
        ExtraServiceRemoveDialogPresenter presenter = new ExtraServiceRemoveDialogPresenter(component.dispatcherProvider());
        // The fragment's args are set before returning, so the caller gets a presenter already
        // bound to this fragment.
        presenter.setArgs(this.fragment.getArgs());
        return presenter;
    }
}
