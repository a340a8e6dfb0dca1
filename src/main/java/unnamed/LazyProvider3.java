/*
 * A Function0 whose invoke does one of two jobs, chosen by caseId. Case 0 returns a file resolved
 * under the given Context at a fixed data-store path. Any other id builds a SimplePopupPresenter
 * for the given fragment from app-component providers and the fragment's arguments.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import java.io.File;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.main.popup.v2.view.content.simple.SimplePopupPresenter;

public final class LazyProvider3 implements Function0 {
    public final int caseId;
    public final Object field;

    public LazyProvider3(int i, Object obj) {
        this.caseId = i;
        this.field = obj;
    }
    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.field;
        switch (i) {
            case 0:
                File file = aj2.a((Context) obj, "firebaseSessions/sessionConfigsDataStore.data");
                s64.b(file);
                return file;
            default:
                // Every caseId except 0 lands here, so field must be a SimplePopupFragment or the
                // cast throws.
                androidx.fragment.app.f fragment = (SimplePopupFragment) obj;
                SimplePopupFragment.Companion companion = SimplePopupFragment.Companion;
                AppComponent2 appCompanion = App.Companion;
                AppComponent2 component = (AppComponent2) App.componentHolder.getAppComponent();
                // A new presenter is built on every invoke.
                SimplePopupPresenter presenter = new SimplePopupPresenter(component.popupInteractorProvider.get(), component.popupAnalyticsProvider.get());
                BaseBundle arguments = fragment.getArguments();
                // Missing arguments fall back to an empty bundle, so both event keys then read as
                // null instead of throwing.
                if (arguments == null) {
                    arguments = Bundle.EMPTY;
                }
                arguments.getClass();
                // The show event goes into showEvent and the close event into closeEvent.
                presenter.showEvent = arguments.getString("argument_event_on_show");
                presenter.closeEvent = arguments.getString("argument_event_on_close");
                return presenter;
        }
    }
}
