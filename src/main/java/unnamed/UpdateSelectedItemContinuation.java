/*
 * Kotlin continuation for ExtraServicesViewModel.updateMarketServiceInfos: its fields keep that
 * function's locals across suspension points, and on resume the function is called again with this
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import ru.syredex.android.payment.usecase.ServiceInfo;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter$Companion$ExtraServiceItemClickHelper", f = "ExtraServicesPresenter.kt", l = {657, 666, 669}, m = "updateSelectedItem", v = 2)
public final class UpdateSelectedItemContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExtraServicesViewModel presenter;
    public ArrayList items;
    public Set selectedKeys;
    public ServiceInfo serviceInfo;

    public UpdateSelectedItemContinuation(ExtraServicesViewModel extraServicesViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.presenter = extraServicesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the function continues from
        // the stored label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return ExtraServicesViewModel.updateMarketServiceInfos(this.presenter, null, this);
    }
}
