/*
 * Serves three callbacks from one target object, and each callback casts it to a different type.
 * apply runs it as a ResultMapper on a non-null argument, and onMessage hands it, with the message
 * and callback, to Messages.PathProviderApi.a. createFragment stores it as PolicyPreviewArgs in a
 * new ShowPolicyFragment. A cast that does not fit the target's runtime type throws
 * ClassCastException.
 */
package unnamed;

import io.flutter.plugins.pathprovider.Messages;

import kotlin.jvm.internal.Intrinsics;

public final class PathProviderChannelHandler implements CallbackRegistry.RegistryListener, Function, Cancelable {
    public final Object target;

    public PathProviderChannelHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        ResultMapper resultMapper = (ResultMapper) this.target;
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Subscribable) resultMapper.invoke(obj);
    }

    @Override
    public void onMessage(Object obj, ResultCallback resultCallback) {
        Messages.PathProviderApi.a((Messages.PathProviderApi) this.target, obj, resultCallback);
    }

    @Override
    public Object createFragment(Object obj) {
        PolicyPreviewArgs policyPreviewArgs = (PolicyPreviewArgs) this.target;
        Intrinsics.checkNotNullParameter((androidx.fragment.app.i) obj, "<this>");
        ShowPolicyFragment showPolicyFragment = new ShowPolicyFragment();
        showPolicyFragment.setArgs(policyPreviewArgs);
        return showPolicyFragment;
    }
}
