/*
 * Holds the locals of MarketPresenter.processPay across its suspension points. These are the data,
 * the payment, the screen info, an iterator with its current element, a token, the last resumed
 * result, and the label that records where to continue.
 */
package unnamed;

import java.util.Iterator;

import ru.syredex.android.common.entities.extraservice.market.MarketScreenInfo;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter", f = "MarketPresenter.kt", l = {518, 518, 520, 521, 521, 522}, m = "processPay", v = 2)
public final class MarketProcessPayContinuation extends ContinuationImpl {
    public Object data;
    public ViewPosition payment;
    public MarketScreenInfo screenInfo;
    public Iterator iterator;
    public Object current;
    public String token;
    public Object result;
    public int label;
    public final MarketPresenter presenter;

    public MarketProcessPayContinuation(final MarketPresenter presenter, final ContinuationImpl completion) {
        this.presenter = presenter;
        super(completion);
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit of label follows the coroutine convention for marking a resumption,
        // and processPay is re-entered with this object, whose fields carry the saved state.
        this.label |= Integer.MIN_VALUE;
        return MarketPresenter.processPay(this.presenter, this);
    }
}
