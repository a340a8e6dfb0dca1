/*
 * Supplies the presenter for MoveToPaidTaxBottomSheet on demand. When invoked, it gets a presenter
 * from the app component and gives it the fragment's arguments bundle.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxBottomSheet;
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter;

public final class MoveToPaidTaxPresenterProvider implements Function0 {
    public final MoveToPaidTaxBottomSheet fragment;

    public MoveToPaidTaxPresenterProvider(MoveToPaidTaxBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MoveToPaidTaxPresenter presenter = App.Companion.getAppComponent().moveToPaidTaxPresenter();
        // requireArguments throws if the fragment has no arguments, so invoke must run only after
        // arguments are set.
        Bundle arguments = this.fragment.requireArguments();
        // getClass() throws a NullPointerException if the bundle is null.
        arguments.getClass();
        presenter.arguments = arguments;
        return presenter;
    }
}
