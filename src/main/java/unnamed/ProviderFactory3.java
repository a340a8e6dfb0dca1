/*
 * Builds objects on demand, chosen by caseIndex. Case 0 creates a policy DAO on top of the
 * database. Any other index creates a bottom-adding presenter for the given dialog. The presenter
 * takes its dependencies from the app component and its arguments from the dialog.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database_Impl;
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog;
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingPresenter;

public final class ProviderFactory3 implements Function0 {
    public final Object source;
    public final int caseIndex;

    public ProviderFactory3(int caseIndex, Object source) {
        super();
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object source = this.source;
        switch (caseIndex) {
            case 0: {
                Database_Impl database = (Database_Impl) source;
                return new PolicyDao_Impl(database);
            }
            default: {
                androidx.fragment.app.Fragment fragment = (ProfileBottomAddingDialog) source;
                ProfileBottomAddingDialog.Companion companion = ProfileBottomAddingDialog.Companion;
                AppComponent2 appComponent = App.Companion.getAppComponent();
                AppComponent2 component = App.Companion.getAppComponent();
                // Dispatchers, feature toggles and the event tracker come from the component's
                // providers through get(). The app instance is passed directly.
                ProfileBottomAddingPresenter presenter = new ProfileBottomAddingPresenter(component.dispatchersProvider.get(), component.app,
                        component.featureTogglesProvider.get(), component.eventTrackerProvider.get());
                Bundle arguments = fragment.getArguments();
                // A dialog that has no arguments gets Bundle.EMPTY, so the presenter's arguments
                // field is never set to null.
                if (arguments == null) {
                    arguments = Bundle.EMPTY;
                }
                arguments.getClass();
                presenter.arguments = arguments;
                return presenter;
            }
        }
    }
}
