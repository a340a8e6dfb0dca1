/*
 * Continuation for the suspended decode step of Coil's engine interceptor. It holds the locals
 * that must survive a suspension so the decode function can resume where it stopped.
 */
package unnamed;

@vm2(
        c = "coil3.intercept.EngineInterceptor",
        f = "EngineInterceptor.kt",
        l = {203},
        m = "decode",
        v = 1
)
public final class EngineDecodeContinuation extends Continuation2 {
   public FetchResult fetchResult;
   public ExecutionContext context;
   public ImageRequest2 request;
   public Object input;
   public DecodeOptions options;
   public ImageEventListener eventListener;
   public SuspendAction scope;
   public int step;
   public Object result;
   public int labelState;
   public final jd3 interceptor;

   public EngineDecodeContinuation(jd3 interceptor, Continuation2 completion) {
      super(completion);
      this.interceptor = interceptor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resumption, so the re-entered function reuses
      // this object rather than creating a new one.
      this.labelState |= Integer.MIN_VALUE;
      return jd3.b(this.interceptor, null, null, null, null, null, null, this);
   }
}
