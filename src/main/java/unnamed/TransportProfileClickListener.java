/*
 * On click, builds the user-info use case from the app component and executes it with profile
 * arguments that name the TRANSPORT section.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.top.ProfileSection;

public final class TransportProfileClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        AppComponent2 component = App.component;
        ((AppComponent2) App.componentHolder.getAppComponent())
                .getUserInfoUseCase()
                .build()
                .execute(new AddProfileArgs(ProfileSection.TRANSPORT, null, null, null, null, null, 62));
    }
}
