/*
 * Kotlin function object that returns, as a Boolean, the result of StringsKt.A called with the
 * current thread name, "Firebase Blocking Thread #" and false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsBlockingThread extends FunctionReferenceImpl implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(StringsKt.A(ThreadNames.Companion.currentThreadName(), "Firebase Blocking Thread #", false));
    }

    public IsBlockingThread(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
