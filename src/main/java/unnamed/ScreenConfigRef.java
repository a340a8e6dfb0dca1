/*
 * Each call returns a new function reference to getScreenConfig, bound to the RequestHandler held
 * by the presenter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;

public final class ScreenConfigRef implements Function0 {
    public final PrepayRevolutionPresenter presenter;

    public ScreenConfigRef(PrepayRevolutionPresenter prepayRevolutionPresenter) {
        this.presenter = prepayRevolutionPresenter;
    }

    @Override
    public final Object invoke() {
        // requestHandler.getValue is read on every invoke, not when the object is created; arity 1
        // counts only the continuation parameter.
        return new PrepayRevolutionPresenter.ProxyFunction(1, (RequestHandler) this.presenter.requestHandler.getValue(), RequestHandler.class, "getScreenConfig",
                "getScreenConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
