package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.feed.widget.marketscreen.UrlContainer;
import ru.syredex.android.fines.move.MoveArgs;
import ru.syredex.android.fines.move.MoveToPaidPresenter;
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract$AddTaxDocsScreenConfig;
import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter;

/**
 * Zero-argument supplier whose kind picks one of three uses of a single target: building market
 * arguments from an add-tax-docs presenter, delegating to a ValueSupplier, or reading the id from
 * a move-to-paid presenter's saved arguments.
 */
public final class ProviderFunction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * kind 0 and 1 select the first two branches and any other value the last; target must have
     * the type that branch casts to.
     */
    public ProviderFunction(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddTaxDocsV1Presenter addTaxDocsV1Presenter = (AddTaxDocsV1Presenter) this.target;
                LazyValue allowedKeys = AddTaxDocsV1Presenter.allowedKeys;
                Bundle bundle = ((AddTaxDocsArgs) addTaxDocsV1Presenter.stateHolder.getArgs()).additionalData;
                MarketArgs.SourceType sourceType = MarketArgs.SourceType.TAX_DOCS;
                AddTaxDocsContract$AddTaxDocsScreenConfig addTaxDocsContract$AddTaxDocsScreenConfig = addTaxDocsV1Presenter.config;
                // A null config gives a null license URL and an empty analytics map, so MarketArgs
                // never receives a null map.
                UrlContainer urlContainer = addTaxDocsContract$AddTaxDocsScreenConfig != null ? addTaxDocsContract$AddTaxDocsScreenConfig.addSingleDocLicense : null;
                Map map = addTaxDocsContract$AddTaxDocsScreenConfig != null ? addTaxDocsContract$AddTaxDocsScreenConfig.analyticsParams : null;
                if (map == null) {
                    map = EmptyMapHolder.INSTANCE;
                    map.getClass();
                }
                return new MarketArgs(bundle, map, sourceType, urlContainer);
            case 1:
                return ((ValueSupplier) this.target).supply();
            default:
                return ((MoveArgs) ((MoveToPaidPresenter) this.target).savedState.getArgs()).id;
        }
    }
}
