package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;
import ru.syredex.android.profile.transport.pts.ProfilePtsPresenter;

/**
 * Builds a presenter chosen by index: 0 treats the target as TakePictureNextMsg2, and any other
 * value treats it as a ProfilePtsFragment.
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
        int mReactCommand = this.index;
        Object target = this.target;
        switch (mReactCommand) {
            case 0:
                TakePictureNextMsg2 mReactTag = (TakePictureNextMsg2) target;
                return TakePictureNextMsg2.createPresenter(mReactTag);
            default:
            {
                androidx.fragment.app.Fragment mReactRootTag = (ProfilePtsFragment) target;
                ProfilePtsFragment.Companion companion = ProfilePtsFragment.Companion;
                AppComponent2 mUIImplementation = App.appComponent;
                // Every call builds a new presenter, with dependencies taken from the component in
                // the holder.
                AppComponent2 component = (AppComponent2) App.componentHolder.get();
                ProfilePtsPresenter profilePtsPresenter = new ProfilePtsPresenter(
                        component.resourcesManagerProvider.get(),
                        new PtsLoader(component.databaseProvider.get()),
                        new SavePtsUseCase(component.apiProvider.get(), component.databaseProvider.get()),
                        new DeletePtsUseCase(component.apiProvider.get(), component.databaseProvider.get()),
                        component.analyticsProvider.get()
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
