/*
 * Function reference that takes an Integer and a Continuation. The constructor passes its
 * arguments unchanged to FunctionReferenceImpl.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuspendFunctionAdapter extends FunctionReferenceImpl implements Function2 {
  public SuspendFunctionAdapter(int parameterCount, Object receiver, Class owner, String name,
      String signature, int flags) {
    super(parameterCount, receiver, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object param1Object1, Object param1Object2) {
    Integer integer = (Integer) param1Object1;
    Continuation qa = (Continuation) param1Object2;
    // The receiver must be a ReferenceTarget, or this throws ClassCastException. The result of the
    // delegate's handle is returned as is.
    return ((ReferenceTarget) this.receiver).delegate.handle(integer, qa);
  }
}
