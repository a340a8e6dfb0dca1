/*
 * Continuation object for EngineInterceptor.execute. It holds the request, options and data, four
 * reference holders, the last result and a label, and on resumption calls execute again with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil3.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {126, 130, 148}, m = "execute", v = 1)
public final class ExecuteContinuation extends ContinuationImpl {

   public ImageRequest2 request;
   public ImageOptions options;
   public Object data;

   public ObjectRef2 requestRef;
   public ObjectRef2 optionsRef;
   public ObjectRef2 dataRef;
   public ObjectRef2 resultRef;

   public Object result;
   public int label;

   public final EngineInterceptor owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label is set and the lower bits are kept; all other execute arguments
      // are passed as null.
      this.label |= Integer.MIN_VALUE;
      return EngineInterceptor.execute(this.owner, null, null, null, null, this);
   }

   public ExecuteContinuation(EngineInterceptor interceptor, ContinuationImpl continuation) {
      super(continuation);
      this.owner = interceptor;
   }
}
