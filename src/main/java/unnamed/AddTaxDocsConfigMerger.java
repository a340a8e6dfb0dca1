package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.feed.widget.marketscreen.UrlContainer;
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract.AddTaxDocsScreenConfig;
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog;

/**
 * Fills each null field of the first config from the config the supplier returns. nativeVariant
 * always comes from the first config.
 */
public final class AddTaxDocsConfigMerger implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AddTaxDocsScreenConfig addTaxDocsContract$AddTaxDocsScreenConfig = (AddTaxDocsScreenConfig) obj;
        Function0 function0 = (Function0) obj2;
        // Both arguments must be non-null.
        addTaxDocsContract$AddTaxDocsScreenConfig.getClass();
        function0.getClass();
        Map<String, String> map = addTaxDocsContract$AddTaxDocsScreenConfig.getAnalyticsParams();
        if (map == null) {
            // The supplier is called once per missing field, so up to four times. If it returns
            // null, the field stays null.
            AddTaxDocsScreenConfig addTaxDocsContract$AddTaxDocsScreenConfig2 = (AddTaxDocsScreenConfig) function0.invoke();
            map = addTaxDocsContract$AddTaxDocsScreenConfig2 != null ? addTaxDocsContract$AddTaxDocsScreenConfig2.getAnalyticsParams() : null;
        }
        List<Displayable> list = addTaxDocsContract$AddTaxDocsScreenConfig.getWidgets();
        if (list == null) {
            AddTaxDocsScreenConfig addTaxDocsContract$AddTaxDocsScreenConfig3 = (AddTaxDocsScreenConfig) function0.invoke();
            list = addTaxDocsContract$AddTaxDocsScreenConfig3 != null ? addTaxDocsContract$AddTaxDocsScreenConfig3.getWidgets() : null;
        }
        List<InfoDialog> list2 = addTaxDocsContract$AddTaxDocsScreenConfig.getDialogs();
        if (list2 == null) {
            AddTaxDocsScreenConfig addTaxDocsContract$AddTaxDocsScreenConfig4 = (AddTaxDocsScreenConfig) function0.invoke();
            list2 = addTaxDocsContract$AddTaxDocsScreenConfig4 != null ? addTaxDocsContract$AddTaxDocsScreenConfig4.getDialogs() : null;
        }
        UrlContainer urlContainer = addTaxDocsContract$AddTaxDocsScreenConfig.getAddSingleDocLicense();
        if (urlContainer == null) {
            AddTaxDocsScreenConfig addTaxDocsContract$AddTaxDocsScreenConfig5 = (AddTaxDocsScreenConfig) function0.invoke();
            urlContainer = addTaxDocsContract$AddTaxDocsScreenConfig5 != null ? addTaxDocsContract$AddTaxDocsScreenConfig5.getAddSingleDocLicense() : null;
        }
        // Fields that were already non-null are never replaced.
        return addTaxDocsContract$AddTaxDocsScreenConfig.copy(map, addTaxDocsContract$AddTaxDocsScreenConfig.getNativeVariant(), list, list2, urlContainer);
    }
}
