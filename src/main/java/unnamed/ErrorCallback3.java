/*
 * Completion callback that settles a capture session's result from the Throwable it receives, or
 * from the worker's current value when that Throwable is null. A CodedException with code 3
 * instead launches a RetryCaptureBlock in the owner's scope and leaves the result untouched for
 * that retry.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback3 implements Function1 {
    public final StillCaptureRequestControl.CaptureSession $state;
    public final LaunchScope $this_launch;
    public final PagedLoader $worker;
    public final StillCaptureRequestControl this$0;

    public ErrorCallback3(StillCaptureRequestControl stillCaptureRequestControl, PagedLoader pagedLoader, StillCaptureRequestControl.CaptureSession captureSession, LaunchScope launchScope) {
        this.this$0 = stillCaptureRequestControl;
        this.$worker = pagedLoader;
        this.$state = captureSession;
        this.$this_launch = launchScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // a failure with code 3 is relaunched instead of completing the result
        if ((th instanceof CodedException) && ((CodedException) th).code == 3) {
            StillCaptureRequestControl stillCaptureRequestControl = this.this$0;
            CoroutineBuilders.launch(stillCaptureRequestControl.owner.scope, null, null, new RetryCaptureBlock(stillCaptureRequestControl, this.$this_launch, this.$state, null), 3);
        } else {
            ResultDeferred result = this.$state.result;
            PagedLoader worker = this.$worker;
            // Throws NullPointerException if no worker was captured, before any outcome is
            // reported.
            worker.getClass();
            if (th != null) {
                // Cancellation is passed on as cancellation rather than failure, so the result
                // ends cancelled instead of failed.
                if (th instanceof CancellationException) {
                    result.cancel((CancellationException) th);
                } else {
                    result.completeExceptionally(th);
                }
            } else {
                // Null means success: the worker's current value becomes the result.
                result.complete(worker.current());
            }
        }
        return Unit.INSTANCE;
    }
}
