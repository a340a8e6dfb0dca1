package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.prepay.revolution.extraservices.dialog.remove.ExtraServiceRemoveDialogPresenter;
import moxy.PresenterBinder;

/**
 * Creates the remove-dialog presenter when invoked, using the app-wide scheduler provider.
 */
public final class ExtraServiceRemoveDialogPresenterFactory implements Function0 {
    public final ExtraServiceRemoveDialogFragment fragment;

    public ExtraServiceRemoveDialogPresenterFactory(ExtraServiceRemoveDialogFragment extraServiceRemoveDialogFragment) {
        this.fragment = extraServiceRemoveDialogFragment;
    }

    @Override
    public final Object invoke() {
        ValueReference<Object>[] properties = ExtraServiceRemoveDialogFragment.delegatedProperties;
        AppComponent appComponent = App.component;
        // The app-level component is cast; the cast fails if it is of another type.
        AppComponent component = (AppComponent) App.Companion.getAppComponent();
        ExtraServiceRemoveDialogPresenter presenter = new ExtraServiceRemoveDialogPresenter(component.schedulerProvider.get());
        // Attached before returning, so the caller gets a presenter already bound to this
        // fragment.
        PresenterBinder.attach(presenter, this.fragment);
        return presenter;
    }
}
