/*
 * Saved state for one suspendable checkInn call on ProfileInnModel. Resuming stores the result and
 * calls checkInn again with this object.
 */
package unnamed;

import ru.syredex.android.common.entities.Inn;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.inn.ProfileInnModel", f = "ProfileInnModel.kt", l = 111, m = "compareInnNumber", v = 2)
public final class CompareInnNumberContinuation extends ContinuationImpl
{
    public Inn inn;

    public Object result;

    public int label;
    
    public final ProfileInnModel model;
    
    public CompareInnNumberContinuation(final ProfileInnModel model, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.model = model;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering checkInn and leaves the lower bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.model.checkInn(null, this);
    }
}
