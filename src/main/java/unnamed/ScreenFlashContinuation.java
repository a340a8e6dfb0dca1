/*
 * Coroutine continuation for CapturePipelineImpl.invokeScreenFlashPostCaptureTasks, holding the
 * resumed value, the state label, a saved int and an AutoCloseable kept across suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.impl.CapturePipelineImpl", f = "CapturePipeline.kt", l = {563, 875, 570}, m = "invokeScreenFlashPostCaptureTasks", v = 1)
public final class ScreenFlashContinuation extends ContinuationImpl {
   public AutoCloseable closeable;
   public int label;
   public Object result;
   public final CapturePipelineImpl this$0;
   public int savedInt;

   public ScreenFlashContinuation(CapturePipelineImpl pipeline, ContinuationImpl completion) {
      super(completion);
      this.this$0 = pipeline;
   }

   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit of label, then re-enters the suspend method with 0 as its first argument
      // and this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invokeScreenFlashPostCaptureTasks(0, this);
   }
}
