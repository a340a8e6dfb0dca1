/*
 * Continuation for the click helper's suspend method getSelectedOptionInfo. On resume it stores
 * the result, marks its label and calls that method again with itself, so the method continues
 * from its saved state.
 */
package unnamed;

import ru.syredex.android.common.entities.extraservice.ExtraService;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter$Companion$ExtraServiceItemClickHelper", f = "ExtraServicesPresenter.kt", l = {674}, m = "getSelectedOptionInfo", v = 2)
public final class GetSelectedOptionInfoContinuation extends ContinuationImpl {
    public ExtraService extraService;
    public int label;
    public final ExtraServiceItemClickHelper helper;
    public Object result;

    public GetSelectedOptionInfoContinuation(ExtraServiceItemClickHelper clickHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = clickHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the method it is being resumed with this existing
        // continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.helper.getSelectedOptionInfo(null, this);
    }
}
