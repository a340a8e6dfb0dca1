/*
 * On each call, supplies a callable reference to getScreenConfig bound to the presenter's document
 * list handler. Reading lazyDocumentList here creates that lazy value on the first invocation
 * rather than when this factory is built.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.profile.top.ProfilePresenter;
import ru.syredex.android.profile.top.ProfilePresenter.CallbackReference;

public final class ProfileScreenConfigFactory implements Function0 {
    public final ProfilePresenter presenter;

    public ProfileScreenConfigFactory(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set<Long> set = ProfilePresenter.skippedIds;
        return new CallbackReference(1, (RequestHandler) this.presenter.lazyDocumentList.getValue(), RequestHandler.class, "getScreenConfig", "getScreenConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
