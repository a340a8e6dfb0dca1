package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import ru.syredex.android.common.activity.ContainerActivity;

/**
 * Opens TrustedWebViewFragment inside ContainerActivity, passing the stored link arguments.
 */
public final class ContainerActivityLauncher implements Function1<Object, Object> {

    public final ExternalLinkArgs screenFactory;

    public ContainerActivityLauncher(ExternalLinkArgs screenFactory) {
        this.screenFactory = screenFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        Context param = (Context) obj;
        // getClass() throws on a null context.
        param.getClass();
        ExternalLinkArgs args = this.screenFactory;
        int i = ContainerActivity.DEFAULT_VALUE;
        return ContainerActivity.IntentFactory.newIntent(param, args, TrustedWebViewFragment.class);
    }
}
