/*
 * Keeps the suspended state of a presenter call. L$0 holds a FabOrganizationState across the
 * suspension, and invokeSuspend resumes through the static
 * TollRoadsPagerPresenter.updateFlagFromService with the stored presenter and itself.
 */
package unnamed;

import ru.syredex.android.roads.pager.TollRoadsPagerPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.roads.pager.TollRoadsPagerPresenter", f = "TollRoadsPagerPresenter.kt", l = {63}, m = "showOrHideFabOrganization", v = 2)
public final class ShowOrHideFabOrganizationContinuation extends ContinuationImpl {
    public FabOrganizationState L$0;
    public Object result;
    public int label;
    public final TollRoadsPagerPresenter local;

    public ShowOrHideFabOrganizationContinuation(TollRoadsPagerPresenter tollRoadsPagerPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.local = tollRoadsPagerPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the state number in the low bits intact: label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return TollRoadsPagerPresenter.updateFlagFromService(this.local, this);
    }
}
