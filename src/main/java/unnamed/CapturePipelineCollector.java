/*
 * Function that turns a CaptureResultSource into a result future. It wraps the source with the
 * pipeline in a CaptureResultCheck, pairs that check with the pipeline's resultListener in a
 * ResultWaiter, and passes the waiter to ResultFutures.create together with the enabled flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CapturePipelineCollector implements Function1 {

    public final CapturePipelineImpl pipeline;
    public final boolean enabled;

    public CapturePipelineCollector(CapturePipelineImpl pipeline, boolean enabled) {
        this.pipeline = pipeline;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        CaptureResultSource result = (CaptureResultSource) obj;
        result.getClass();

        CapturePipelineImpl pipeline = this.pipeline;
        CaptureResultCheck check = new CaptureResultCheck(result, pipeline);
        CapturePipelineImpl.ResultListener listener = pipeline.resultListener;
        result.getTimestamp();
        return ResultFutures.create(new ResultWaiter(listener, check), this.enabled);
    }
}
