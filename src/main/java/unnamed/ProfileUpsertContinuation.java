/*
 * Continuation for ProfileDao.upsert that keeps label, result and the states array across
 * suspension. invokeSuspend stores the result, sets the sign bit of label to mark a resumption,
 * and calls upsert again with a null array.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "ru.syredex.android.common.database.profile.ProfileDao",
        f = "ProfileDao.kt",
        l = {36},
        m = "upsert",
        v = 2
)
public final class ProfileUpsertContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ResponseItem[] states;
    public final ProfileDao dao;

    public ProfileUpsertContinuation(ProfileDao p1, ContinuationImpl p2) {
        super(p2);
        this.dao = p1;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return dao.upsert((ResponseItem[])null, this);
    }
}
