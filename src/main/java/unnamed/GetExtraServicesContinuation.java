/*
 * Keeps the paused state of the presenter's services-config load: a success value carried across
 * suspension, the last resumed result and the resume label.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter;

@CoroutineMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter", f = "ExtraServicesPresenter.kt", l = {145, 148}, m = "getExtraServices", v = 2)
public final class GetExtraServicesContinuation extends BaseContinuation {
    public final ExtraServicesPresenter presenter;

    public Result2.Success stepState;

    public Object result;

    public int label;

    public GetExtraServicesContinuation(ExtraServicesPresenter extraServicesPresenter, BaseContinuation continuation) {
        super(continuation);
        this.presenter = extraServicesPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so loadServicesConfig can recognise and reuse
        // this continuation instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.loadServicesConfig(this);
    }
}
