package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;
import ru.syredex.android.profile.transport.pts.ProfilePtsPresenter;

/**
 * Builds the presenter of the ProfilePtsFragment target (the index is the decompiler's case number;
 * its other case named a class that stands nowhere).
 */
public final class PtsPresenterProvider implements Function0 {

    public final int index;
    public final Object target;

    public PtsPresenterProvider(int i, Object target) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        {
            {
                androidx.fragment.app.Fragment mReactRootTag = (ProfilePtsFragment) target;
                // Every call builds a new presenter, with dependencies taken from the app's
                // component.
                AppComponent2 component = App.appComponent;
                ProfilePtsPresenter profilePtsPresenter = new ProfilePtsPresenter(
                        component.dispatchersProvider.get(),
                        new PtsLoader(component.databaseProvider.get()),
                        new PtsHelper(component.apiProvider.get(), component.databaseProvider.get()),
                        new PtsFormatter(component.apiProvider.get(), component.databaseProvider.get()),
                        component.navigatorProvider.get()
                );
                Bundle mUIManagerModule = mReactRootTag.getArguments();
                // Missing fragment arguments become an empty bundle, so the presenter never gets
                // null arguments.
                if (mUIManagerModule == null) {
                    mUIManagerModule = Bundle.EMPTY;
                }
                profilePtsPresenter.arguments = mUIManagerModule;
                return profilePtsPresenter;
            }
        }
    }
}
