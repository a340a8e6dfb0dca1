/*
 * Coroutine continuation holding the suspended state of UserController's insertUser: the value
 * delivered on resume, the state label and a saved User.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.managers.UserController", f = "UserController.kt", l = {51}, m = "insertUser", v = 2)
public final class InsertUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public User user;
    public final UserController controller;

    public InsertUserContinuation(UserController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag a resumption before re-entering saveUser with a null
        // argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.controller.saveUser(null, this);
    }
}
