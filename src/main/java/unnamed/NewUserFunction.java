/*
 * Function reference that turns a call with a device id and a continuation into
 * BackendApi.registerNewUser on the bound receiver.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NewUserFunction extends FunctionReferenceImpl implements Function2 {

    public NewUserFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object deviceId, Object continuation) {
        // receiver must be a BackendApi and the arguments a String and a Continuation, or the
        // casts throw ClassCastException; whatever registerNewUser returns is passed back as is.
        return ((BackendApi) this.receiver).registerNewUser((String) deviceId, (Continuation) continuation);
    }

}
