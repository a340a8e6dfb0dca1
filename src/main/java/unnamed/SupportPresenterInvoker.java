/*
 * No-argument callback bound to an AboutTaxesFragment. It gets the fragment's SupportPresenter
 * through the delegated property at index 1, calls openSupport, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.support.SupportPresenter;

public final class SupportPresenterInvoker implements Function0<Unit> {
    public final AboutTaxesFragment this$0;

    public SupportPresenterInvoker(AboutTaxesFragment aboutTaxesFragment) {
        this.this$0 = aboutTaxesFragment;
    }

    @Override
    public final Unit invoke() {
        ((SupportPresenter) this.this$0.supportPresenterDelegate.getValue(this.this$0, AboutTaxesFragment.$$delegatedProperties[1])).openSupport();
        return Unit.INSTANCE;
    }
}
