package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NewUserFunction extends FunctionReferenceImpl implements Function2 {

    public NewUserFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The String argument and the continuation are forwarded unchanged, in that order, to
        // registerNewUser on the receiver.
        return ((BackendApi) this.receiver).registerNewUser((String) obj, (Continuation) obj2);
    }

}
