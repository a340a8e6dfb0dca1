/*
 * Completion callback that drops the view model's pending job reference, but only if that
 * reference still points at the job this callback was created for.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearJobOnCompletion implements Function1 {

    public final DeepLinkHandler2 viewModel;

    public final xg1 expectedJob;

    public ClearJobOnCompletion(DeepLinkHandler2 uh, xg1 obj) {
        this.viewModel = uh;
        this.expectedJob = obj;
    }

    @Override
    public final Object invoke(Object content) {
        // The Throwable may be null on normal completion; it is not used either way.
        Throwable thro = (Throwable) content;

        DeepLinkHandler2 uh = this.viewModel;

        xg1 handeljob = this.expectedJob;

        // Identity check, so a newer job stored after this one started is left in place.
        if (uh.pendingSbpResult == handeljob) {
            uh.pendingSbpResult = null;
        }
        return Unit.INSTANCE;
    }
}
