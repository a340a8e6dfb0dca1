/*
 * Builds a FinesRegistrationPresenter on demand when invoked as a Kotlin Function0. The tracker
 * and navigator come from the app-wide component, and the fragment's arguments are copied in
 * before the presenter is handed back, so invoke must only run once the fragment's args can be
 * read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.registration.inner.fines.FinesRegistrationPresenter;

public final class FinesRegistrationPresenterFactory implements Function0 {
    public final FinesRegistrationFragment2 fragment;

    public FinesRegistrationPresenterFactory(FinesRegistrationFragment2 finesRegistrationFragment2) {
        this.fragment = finesRegistrationFragment2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppComponent2 component = App.Companion.getAppComponent();
        // Each invoke creates a new presenter and reads both providers at call time rather than
        // when this factory was built.
        FinesRegistrationPresenter finesRegistrationPresenter = new FinesRegistrationPresenter(component.eventTrackerProvider.get(), component.navigatorProvider.get());
        // The presenter gets the fragment's args before it is returned.
        finesRegistrationPresenter.setArgs(this.fragment.getArgs());
        return finesRegistrationPresenter;
    }
}
