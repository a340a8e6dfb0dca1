/*
 * Wraps a frame session and turns a single capture request into a chain of three asynchronous
 * steps that run on a direct executor. The chain is returned as a deferred surface list.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureRequestControl extends DelegatingCaptureSession {

    @Override
    public final ListenableFuture issueCaptureRequests(ArrayList arrayList, int i, int i2) {
        // Exactly one capture config is accepted; any other size fails here before the delegate is
        // touched.
        Requirements.require("Only support one capture config.", arrayList.size() == 1);
        // The prepare future seeds the chain and is also handed to the first and last steps.
        ListenableFuture future = this.delegate.prepare(i);
        // The steps run in this order: the first capture step, then the snapshot taken with this
        // control and the configs, then the completion step. Each step starts only after the
        // previous future completes.
        List singletonList = Collections.singletonList(FutureUtils.transformAsync(FutureUtils.transformAsync(FutureUtils.transformAsync(ChainedFuture.from(future), new FirstCaptureStep(future), DispatchersHolder.directExecutor()),
                new SnapshotTaker(this, arrayList), DispatchersHolder.directExecutor()), new CompletionStep(future), DispatchersHolder.directExecutor()));
        return new DeferredSurfaces(new ArrayList(singletonList), true, DispatchersHolder.directExecutor());
    }

    public CaptureRequestControl(FrameSession captureSession, FunctionAdapter callable) {
        super(captureSession);
        this.control = callable;
    }
    public final FunctionAdapter control;
}
