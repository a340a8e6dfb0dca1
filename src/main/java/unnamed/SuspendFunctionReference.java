/*
 * Function reference whose invoke reads the state field of its ProfileRepository receiver and
 * returns it after passing it through q84.b.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuspendFunctionReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        return q84.b(((ProfileRepository) this.receiver).state);
    }

    public SuspendFunctionReference(int i, Object receiver, Class cls, String str, String str2, int i3) {
        super(i, receiver, cls, str, str2, i3);
    }
}
