/*
 * Function that, on each invoke, builds a new GrowthBookScreenConfigExtractor for the profile menu
 * screen. It draws on the presenter's settings store for its dispatchers, a DAO from its database,
 * its moshi field and its error reporter. ProfileMenuConfig is the target class, and null is
 * passed as the last argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.configurablefeatures.ProfileMenuConfig;
import ru.syredex.android.profile.top.ProfileMenuPresenter;

public final class ProfileMenuPresenterFactory implements Function0 {

    public final ProfileMenuPresenter presenter;

    public ProfileMenuPresenterFactory(ProfileMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        PreferencesStore store = this.presenter.settings;
        return new GrowthBookScreenConfigExtractor(
                ScreenId.SCREEN_ID_PROFILE_MENU,
                store.dispatchers,
                store.database.getTaxesUnitedDao(),
                store.moshi,
                ProfileMenuConfig.class,
                store.errorReporter,
                null
        );
    }
}
