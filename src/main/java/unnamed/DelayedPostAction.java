/*
 * Kotlin callback that, when invoked, schedules a switch to a fixed tab on the fragment's content
 * view after a delay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedPostAction implements Function0 {

    public final AddTaxDocsFragment fragment;

    public final int tabIndex;

    public DelayedPostAction(AddTaxDocsFragment addTaxDocsFragment, int i) {
        this.fragment = addTaxDocsFragment;
        this.tabIndex = i;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] properties = AddTaxDocsFragment.$$delegatedProperties;
        AddTaxDocsFragment fragment = this.fragment;
        // 500 ms delay; invoke returns at once, and the switch runs later from the view's message
        // queue.
        fragment.contentView.postDelayed(new TabSwitchRunnable(fragment, this.tabIndex), 500L);
        return Unit.INSTANCE;
    }
}
