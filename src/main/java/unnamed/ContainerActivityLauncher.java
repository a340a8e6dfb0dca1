package unnamed;

import android.content.Context;

import ru.syredex.android.common.activity.ContainerActivity;

/**
 * Opens TrustedWebViewFragment inside ContainerActivity, passing the stored link arguments.
 */
public final class ContainerActivityLauncher implements Callback {

    public final ExternalLinkArgs screenFactory;

    public ContainerActivityLauncher(ExternalLinkArgs screenFactory) {
        this.screenFactory = screenFactory;
    }

    @Override
    public final Object call(Object obj) {
        Context param = (Context) obj;
        // getClass() throws on a null context.
        param.getClass();
        ExternalLinkArgs args = this.screenFactory;
        int i = ContainerActivity.DEFAULT_VALUE;
        return ContainerActivity.Companion.newIntent(param, args, TrustedWebViewFragment.class);
    }
}
