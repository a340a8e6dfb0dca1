/*
 * A coroutine continuation frame for ExtraServicesPresenter.updateServices. It holds that
 * function's locals in the L$ fields and its resume point in label across suspensions, so resuming
 * re-enters the function with this same frame.
 */
package unnamed;

import java.util.Iterator;

import ru.syredex.android.common.entities.extraservice.ExtraServicesConfig;
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter", f = "ExtraServicesPresenter.kt", l = {222, 224, 227, 238, 246, 241, 258}, m = "updateServices", v = 2)
public final class UpdateServicesContinuation extends ContinuationImpl {
    public ExtraServicesConfig L$0;
    public Object[] L$1;
    public Object L$2;
    public Object[] L$3;
    public Iterator L$4;
    // Holds the resume point; its sign bit is set on resume.
    public int label;
    public Object result;
    public final ExtraServicesPresenter this$0;

    public UpdateServicesContinuation(ExtraServicesPresenter extraServicesPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = extraServicesPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed before it is handed back to
        // updateServices with the stored result.
        this.label |= Integer.MIN_VALUE;
        return ExtraServicesPresenter.updateServices(this.this$0, this);
    }
}
