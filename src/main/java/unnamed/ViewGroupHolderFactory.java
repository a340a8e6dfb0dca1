/*
 * A Kotlin Function1 that turns a ViewGroup into a GroupPresenter, whose SheetCallback is built
 * from 0 and the host fragment.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewGroupHolderFactory implements Function1 {
    public final ProfileTransportFragment host;

    public ViewGroupHolderFactory(ProfileTransportFragment profileTransportFragment) {
        this.host = profileTransportFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup group = (ViewGroup) o;
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        // Calling getClass() throws NullPointerException for a null group before any presenter is
        // built.
        group.getClass();
        return new GroupPresenter(group, new SheetCallback(0, host));
    }
}
