/*
 * Supplies, on each invoke, a function reference to RequestHandler.getScreenConfig bound to the
 * presenter's menu-item handler.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.profile.top.ProfileMenuPresenter;

public final class ProfileScreenConfigRef implements Function0 {
    public final ProfileMenuPresenter presenter;

    public ProfileScreenConfigRef(ProfileMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // lazyMenuItems is read on every invoke, so the first call may create the handler; arity 1
        // is the Continuation argument of the suspending method.
        return new ReferenceInvoker(1, (RequestHandler) this.presenter.lazyMenuItems.getValue(), RequestHandler.class, "getScreenConfig", "getScreenConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
