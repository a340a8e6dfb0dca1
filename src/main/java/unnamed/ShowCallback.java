/*
 * Callback that reports a fullscreen organization to its holder's action listener with an empty
 * bundle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowCallback implements Function0 {

    @Override
    public final Object invoke() {
        Function2 function2 = this.holder.actionListener;
        // With no listener set, nothing happens, but Unit is still returned.
        if (function2 != null) {
            function2.invoke(this.args, BundleBuilder.emptyBundle());
        }
        return Unit.INSTANCE;
    }
    public final FullscreenOrganizationVO args;
    public final OrganizationHolder holder;

    public ShowCallback(OrganizationHolder organizationHolder, FullscreenOrganizationVO fullscreenOrganizationVO) {
        this.holder = organizationHolder;
        this.args = fullscreenOrganizationVO;
    }
}
