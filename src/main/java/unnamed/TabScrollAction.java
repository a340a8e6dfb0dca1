/*
 * Runs against the tax-docs binding to scroll its tab strip. When the tabs can scroll, it animates
 * across the full scroll range and passes a follow-up action that carries the same amount.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabScrollAction implements Function1 {
    public final AddTaxDocsFragment owner;

    public TabScrollAction(AddTaxDocsFragment addTaxDocsFragment) {
        this.owner = addTaxDocsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AddTaxDocsBinding binding = (AddTaxDocsBinding) obj;
        ValueReference<Object>[] delegates = AddTaxDocsFragment.delegates;
        binding.getClass();
        TabLayout tabLayout = binding.tabLayout;
        int maxScrollAmount = tabLayout.getMaxScrollAmount();
        // A range of zero means the tabs already fit, so no animation starts.
        if (maxScrollAmount > 0) {
            AppUtils.animateTabScroll(tabLayout, maxScrollAmount, new DelayedPostAction(this.owner, maxScrollAmount));
        }
        return Unit.INSTANCE;
    }
}
