/*
 * Frame that resumes checkFeatureAndLoadWidget on the stored FinesWidgetResult, keeping the resume
 * value and the step label across its single suspension point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.list.usescases.FinelistWidgetModel", f = "FinelistWidgetModel.kt", l = {25}, m = "checkFeatureAndLoadWidget", v = 2)
public final class CheckFeatureAndLoadWidgetContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final FinesWidgetResult model;

    public CheckFeatureAndLoadWidgetContinuation(FinesWidgetResult model, ContinuationImpl completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        // The sign bit marks label as a resumed frame before re-entry and leaves the step number
        // in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.model.checkFeatureAndLoadWidget(this);
    }
}
