/*
 * Saves the state of the suspending insertProfile call, with draft and profile kept across
 * suspensions. On resumption it stores the incoming value and re-enters insertProfile with itself
 * as continuation.
 */
package unnamed;

import ru.syredex.android.profile.entities.Profile;
import ru.syredex.android.uin.UinRepository2;

@vm2(c = "ru.syredex.android.uin.PayByUinModel", f = "PayByUinModel.kt", l = {245, 246}, m = "insertProfile", v = 2)
public final class InsertProfileContinuation extends sa2 {
    public ProfileResult draft;
    public int label;
    public Profile profile;
    public Object result;
    public final UinRepository2 this$0;

    public InsertProfileContinuation(UinRepository2 uinRepository2, sa2 continuation) {
        super(continuation);
        this.this$0 = uinRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Both arguments are then null because the resumed call works from this object's saved
        // state, not its parameters.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertProfile(null, null, this);
    }
}
