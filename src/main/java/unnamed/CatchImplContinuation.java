/*
 * Holds the suspended state of a catchImpl flow call. invokeSuspend stores the value the call was
 * resumed with and marks the frame as resumed, then re-enters FlowKt.catchImpl with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt",
    f = "Errors.kt",
    l = {152},
    m = "catchImpl",
    v = 1)
public final class CatchImplContinuation<T> extends ContinuationImpl {
  public Object result;
  public ObjectRef2 collector;

  public int resultMask;

  public CatchImplContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit of resultMask marks this frame as a resumption, so re-entry can be told apart
    // from a first call.
    this.resultMask |= Integer.MIN_VALUE;
    return FlowKt.catchImpl(null, null, this);
  }
}
