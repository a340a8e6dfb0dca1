package unnamed;

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter", f = "MarketPresenter.kt", l = {601,
        602}, m = "sendResult", v = 2)
public final class SendResultContinuation extends ContinuationImpl {
    public MarketResult marketResult;
    public String firstString;
    public String secondString;
    public Object result;
    public int label;
    public final MarketPresenter presenter;

    public SendResultContinuation(MarketPresenter presenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells sendResult this frame is resuming, not a new call.
        this.label |= Integer.MIN_VALUE;
        return MarketPresenter.sendResult(this.presenter, this);
    }
}
