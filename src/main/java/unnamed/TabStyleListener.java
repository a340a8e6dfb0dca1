/*
 * Tab listener for the tax documents screen. On each tab event it recolors the tab's custom text
 * and indicator views. In b it also stores the tab position, asks for content and sends an
 * analytics event naming the chosen document type. Each tab's custom view must be a LinearLayout
 * containing tabText and tabIndicator views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter;

public final class TabStyleListener implements TabLayout.d {
    public final AddTaxDocsFragment owner;

    public TabStyleListener(AddTaxDocsFragment owner) {
        this.owner = owner;
    }

    /**
     * Applies one color resource to both the tabText TextView and the tint of the tabIndicator
     * ImageView; a missing custom view or child throws NullPointerException at the getClass
     * checks.
     */
    public static void updateTabStyle(TabLayout.g it, int colorRes) {
        View customView = it.e;
        customView.getClass();
        View findViewById = ((LinearLayout) customView).findViewById(R.id.tabText);
        findViewById.getClass();
        AppUtils.setTextColorRes((TextView) findViewById, colorRes);
        View findViewById2 = ((LinearLayout) customView).findViewById(R.id.tabIndicator);
        findViewById2.getClass();
        AppUtils.setImageTintRes((ImageView) findViewById2, colorRes);
    }

    /**
     * a and b color the tab with tabTextColorRes, while c uses tabIndicatorColorRes.
     */
    @Override // com.google.android.material.tabs.TabLayout.d
    public final void a(TabLayout.g it) {
        it.getClass();
        updateTabStyle(it, AddTaxDocsFragment.tabTextColorRes);
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public final void b(TabLayout.g it) {
        it.getClass();
        updateTabStyle(it, AddTaxDocsFragment.tabTextColorRes);
        AddTaxDocsFragment addTaxDocsFragment = this.owner;
        // The position d is stored on the fragment before the presenter shows content and picks
        // the analytics value.
        addTaxDocsFragment.selectedTabPos = it.d;
        AddTaxDocsPresenter presenter = addTaxDocsFragment.getPresenter();
        int i = it.d;
        ((MainView) presenter.getViewState()).showContent();
        PageItem pageItem = (PageItem) CollectionsKt.I(i, presenter.documentTypes);
        DocumentType documentType = pageItem == null ? null : pageItem.getType();
        // A null page item or type gives -1, which matches no case; the switch map turns the
        // type's ordinal into the cases 1 to 4 tested below.
        int i2 = documentType == null ? -1 : AddTaxDocsPresenter.WhenMappings.$SwitchMap$unnamed$qjb[documentType.ordinal()];
        Integer valueRes;
        // Case 1 picks the all value, 2 calc, 3 fine and 4 tax; any other number leaves valueRes
        // null, and no event is sent.
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        valueRes = null;
                    } else {
                        valueRes = Integer.valueOf((int) R.string.analytics_taxes_params_value_tax);
                    }
                } else {
                    valueRes = Integer.valueOf((int) R.string.analytics_taxes_params_value_fine);
                }
            } else {
                valueRes = Integer.valueOf((int) R.string.analytics_taxes_params_value_calc);
            }
        } else {
            valueRes = Integer.valueOf((int) R.string.analytics_taxes_params_value_all);
        }
        if (valueRes != null) {
            int intValue = valueRes.intValue();
            EventTracker eventTracker = presenter.messenger;
            Context context = presenter.context;
            // Tracks analytics_taxes with one parameter pair, the localized type-name string
            // mapped to the localized value; for example, case 3 pairs it with the
            // analytics_taxes_params_value_fine string.
            eventTracker.trackTaxesWithParams(R.string.analytics_taxes, null, AnalyticsParams.of(new Pair<>(context.getString(R.string.analytics_taxes_params_name_type), context.getString(intValue))));
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public final void c(TabLayout.g it) {
        it.getClass();
        updateTabStyle(it, AddTaxDocsFragment.tabIndicatorColorRes);
    }
}
