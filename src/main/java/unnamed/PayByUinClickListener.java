/*
 * On a click, fetches the fragment's presenter through its property delegate, using the second
 * entry of the fragment's delegates array, and calls proceed(true) on it. The presenter is looked
 * up on every click and is not cached here.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.uin.find.PayByUinFindPresenter;
import kotlin.reflect.KProperty;

public final class PayByUinClickListener implements View.OnClickListener {
    public final PayByUinFindFragment fragment;

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] delegates = PayByUinFindFragment.delegates;
        PayByUinFindFragment fragment = this.fragment;
        ((PayByUinFindPresenter) fragment.presenterDelegate.getValue(fragment, PayByUinFindFragment.delegates[1])).proceed(true);
    }

    public PayByUinClickListener(PayByUinFindFragment payByUinFindFragment) {
        this.fragment = payByUinFindFragment;
    }
}
