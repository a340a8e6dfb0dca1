package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Objects;

/** Takes a snapshot from the surface processor using the options of the first capture config. */
public final class SnapshotTaker implements AsyncApplier {
    public final CaptureRequestControl control;
    public final ArrayList captureConfigs;

    public SnapshotTaker(CaptureRequestControl control, ArrayList captureConfigs) {
        this.control = control;
        this.captureConfigs = captureConfigs;
    }

    /**
     * Only the first capture config is read, so an empty list throws IndexOutOfBoundsException.
     * Missing options default to 100 and 0.
     */
    @Override
    public final ListenableFuture apply(Object o) {
        PipelineRef pipelineRef = control.pipelineRef;
        ArrayList captureConfigs = this.captureConfigs;
        Integer primary = ((CaptureRequestConfig) captureConfigs.get(0)).options
                .retrieveOption(CaptureRequestConfig.KEY_PRIMARY, 100);
        Objects.requireNonNull(primary);
        int primaryValue = primary;
        Integer secondary = ((CaptureRequestConfig) captureConfigs.get(0)).options
                .retrieveOption(CaptureRequestConfig.KEY_SECONDARY, 0);
        Objects.requireNonNull(secondary);
        int secondaryValue = secondary;
        ProcessorSlot slot = ((ImagePipelineState) pipelineRef.pipeline).processorSlot;
        // With no processor slot the pipeline is not ready. A failed future is returned instead of
        // throwing.
        if (slot != null) {
            SurfaceTextureHolder processor = slot.processor;
            FutureAdapter.Handle handle = new FutureAdapter.Handle<>();
            FutureAdapter.BoundFuture future = new FutureAdapter.BoundFuture<>(handle);
            handle.future = future;
            handle.tag = SnapshotResolver.class;
            // If queuing the snapshot task throws, the returned future fails with that exception
            // instead of it reaching the caller.
            try {
                SnapshotRequest request = new SnapshotRequest(primaryValue, secondaryValue, handle);
                processor.runSafely(new SnapshotTask(processor, request), new SnapshotFailure(handle));
                handle.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.failWith(e);
            }
            return FutureUtils.nonCancellable(future);
        }
        Exception e = new Exception("Failed to take picture: pipeline is not ready.");
        return new ImmediateFutures.Failed<>(e);
    }
}
