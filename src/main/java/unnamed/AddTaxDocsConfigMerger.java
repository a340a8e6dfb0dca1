/*
 * Fills each missing part of a tax-documents screen config from a fallback config and returns a
 * copy. The analytics params, widgets, dialogs and single-document license container are each
 * checked for null, and only then is the fallback supplier called. The supplier runs once per
 * missing field, or not at all when none is missing. The native variant always comes from the
 * given config.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.feed.widget.marketscreen.UrlContainer;
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract.AddTaxDocsScreenConfig;
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog;

public final class AddTaxDocsConfigMerger implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AddTaxDocsScreenConfig config = (AddTaxDocsScreenConfig) obj;
        Function0 fallbackSupplier = (Function0) obj2;
        // A null config or supplier fails here with a NullPointerException, before any field is
        // read.
        config.getClass();
        fallbackSupplier.getClass();
        Map<String, String> analyticsParams = config.getAnalyticsParams();
        if (analyticsParams == null) {
            // A fresh fallback is fetched for each null field, so null widgets and null dialogs
            // call the supplier twice; a null fallback leaves the field null.
            AddTaxDocsScreenConfig fallback = (AddTaxDocsScreenConfig) fallbackSupplier.invoke();
            analyticsParams = fallback != null ? fallback.getAnalyticsParams() : null;
        }
        List<Displayable> widgets = config.getWidgets();
        if (widgets == null) {
            AddTaxDocsScreenConfig fallback = (AddTaxDocsScreenConfig) fallbackSupplier.invoke();
            widgets = fallback != null ? fallback.getWidgets() : null;
        }
        List<InfoDialog> dialogs = config.getDialogs();
        if (dialogs == null) {
            AddTaxDocsScreenConfig fallback = (AddTaxDocsScreenConfig) fallbackSupplier.invoke();
            dialogs = fallback != null ? fallback.getDialogs() : null;
        }
        UrlContainer urlContainer = config.getAddSingleDocLicense();
        if (urlContainer == null) {
            AddTaxDocsScreenConfig fallback = (AddTaxDocsScreenConfig) fallbackSupplier.invoke();
            urlContainer = fallback != null ? fallback.getAddSingleDocLicense() : null;
        }
        // The native variant is copied as is and never taken from the fallback.
        return config.copy(analyticsParams, config.getNativeVariant(), widgets, dialogs, urlContainer);
    }
}
