/*
 * Supplies a new UserTransferPresenter on each invoke, built from the app component's user
 * repository and switch controller, which are looked up afresh each time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.registration.inner.transfer.UserTransferPresenter;

public final class UserTransferPresenterFactory implements Function0 {
    @Override
    public final Object invoke() {
        AppComponentImpl component = (AppComponentImpl) App.appScope.getAppComponent();
        return new UserTransferPresenter(component.userRepository.get(), component.switchSipController.get());
    }
}
