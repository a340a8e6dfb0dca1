/*
 * Holds the state of MarketPresenter's suspending startSbpPayment between suspension points. The
 * fields keep its locals, result holds the value it resumes with, and label records where to
 * continue. Resuming calls invokeSuspend, which re-enters startSbpPayment with this object.
 */
package unnamed;

import java.util.Iterator;

import ru.syredex.android.common.entities.extraservice.market.MarketScreenInfo;
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract$AppInfo;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter", f = "MarketPresenter.kt", l = {569,
        569, 570, 571, 571, 572}, m = "startSbpPayment", v = 2)
public final class SbpPaymentContinuation extends ContinuationImpl {
    public SelectSbpContract$AppInfo appInfo;
    public Object savedValue;
    public String savedText;
    public MarketScreenInfo screenInfo;
    public final MarketPresenter this$0;
    public Iterator iterator;
    public Object currentItem;

    // continuation state: last resumed value and the suspension label
    public Object result;
    public int label;

    public SbpPaymentContinuation(MarketPresenter marketPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = marketPresenter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption through this object, while
        // the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return MarketPresenter.startSbpPayment(this.this$0, null, this);
    }
}
