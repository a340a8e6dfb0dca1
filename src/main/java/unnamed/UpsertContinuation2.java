/*
 * Continuation for OrganizationDao.upsert: it stores the value it resumes with, flags its label
 * and re-enters owner.removeMissing with null and itself.
 */
package unnamed;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.syredex.android.common.database.organization.OrganizationDao", f = "OrganizationDao.kt", l = {45, 47}, m = "upsert", v = 2)
public final class UpsertContinuation2 extends ContinuationImpl {
    public OrganizationEntity[] entities;
    public Object result;
    public int label;
    public final AbstractItemSync owner;

    public UpsertContinuation2(AbstractItemSync abstractItemSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = abstractItemSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method to resume with this continuation rather than
        // start a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeMissing(null, this);
    }
}
