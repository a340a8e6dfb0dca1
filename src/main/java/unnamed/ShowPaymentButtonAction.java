/*
 * Runs the body of a Kotlin coroutine lambda that may show payment progress on the toll road
 * details screen. invoke() builds a fresh copy through create(), which carries the same payment
 * result and presenter, and then runs invokeSuspend() on that copy. The body does not suspend. It
 * tracks the road and shows progress only when the payment result's bankIds list holds the state's
 * roadId and the presenter's road status is payable.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase;
import ru.syredex.android.roads.details.TollRoadDetailsPresenter;

@DebugMetadata(c = "ru.syredex.android.roads.details.TollRoadDetailsPresenter$showPaymentButton$1", f = "TollRoadDetailsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ShowPaymentButtonAction extends SuspendLambda implements Function2 {
    public final TollRoadDetailsPresenter presenter;
    public final GetPaymentInfoWithSbpBanksUseCase.Result2 paymentParams;

    // The arity 2 passed to super matches Function2: a CoroutineScope and a Continuation.
    public ShowPaymentButtonAction(GetPaymentInfoWithSbpBanksUseCase.Result2 result2, TollRoadDetailsPresenter tollroaddetailspresenter, Continuation<? super ShowPaymentButtonAction> continuation) {
        paymentParams = result2;
        presenter = tollroaddetailspresenter;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call runs a new instance, so a call never reuses the continuation state of an
        // earlier run.
        return ((ShowPaymentButtonAction) ((Object) create((CoroutineScope) obj, (Continuation) obj1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowPaymentButtonAction(paymentParams, presenter, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any presenter state
        // is read.
        ResultKt.throwOnFailure(obj);
        List<Long> list = paymentParams.infoResponse.bankIds;
        TollRoadDetailsPresenter presenter = this.presenter;
        // The list holds Long values and contains() uses equals, so the roadId is boxed as a Long.
        // For example, 7L matches an entry of 7L.
        boolean flag = list.contains(new Long(presenter.getState().roadId));
        GetTollRoadByIdUseCase.RoadPaymentStatus roadpaymentstatus = presenter.roadResult;
        // A null status skips both actions, and all three conditions must hold.
        if ((roadpaymentstatus != null) && roadpaymentstatus.payable && flag) {
            presenter.roadTracker.track(presenter.getState().roadId);
            ((ScanFlowView)presenter.getViewState()).setProgressVisible(true);
        }
        return Unit.INSTANCE;
    }
}
