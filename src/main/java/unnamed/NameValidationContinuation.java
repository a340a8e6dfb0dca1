/*
 * Continuation for the suspending FullNameInputHelper.getNameValidationInfo. It holds that call's
 * saved locals, its result and its state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.add.v1.fullname.FullNameInputHelper", f = "FullNameInputHelper.kt", l = {73, 77, 77}, m = "getNameValidationInfo", v = 2)
public final class NameValidationContinuation extends ContinuationImpl {
    public boolean ignoreFlag;
    public FullNameInputHelper owner;
    public Object result;
    public int label;
    public final FullNameInputHelper helper;

    public NameValidationContinuation(FullNameInputHelper helper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label while keeping its lower bits. It
        // then re-enters getNameValidationInfo with false and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.helper.getNameValidationInfo(false, this);
    }
}
