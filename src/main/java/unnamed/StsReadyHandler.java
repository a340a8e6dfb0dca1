/*
 * When invoked, shows a message through the presenter, switches the view back to its content, then
 * builds a transaction from the navigator and executes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;
import ru.syredex.android.registration.inner.car.sts.AddStsView;

public final class StsReadyHandler implements Function1 {
    public final AddStsPresenter presenter;

    public StsReadyHandler(AddStsPresenter addStsPresenter) {
        this.presenter = addStsPresenter;
    }

    @Override
    public final Object invoke(Object o) {
        AddStsPresenter addStsPresenter = this.presenter;
        addStsPresenter.messages.showMessage(addStsPresenter.messageParams, 2131951939);
        ((AddStsView) addStsPresenter.getViewState()).showContent();
        Analytics navigator = addStsPresenter.navigator;
        // prepare is called before build, and the built result is passed to
        // RouterTransaction.execute.
        navigator.prepare();
        Analytics.RouterTransaction.execute(navigator.build());
        // The argument is ignored; Unit is returned to meet the Kotlin function type.
        return Unit.INSTANCE;
    }
}
