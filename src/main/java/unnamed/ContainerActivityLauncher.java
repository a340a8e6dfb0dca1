/*
 * Function that turns a Context into an intent opening ContainerActivity, hosting
 * TrustedWebViewFragment with the stored external-link arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import ru.syredex.android.common.activity.ContainerActivity;

public final class ContainerActivityLauncher implements Function1<Object, Object> {

    public final ExternalLinkArgs args;

    public ContainerActivityLauncher(ExternalLinkArgs args) {
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // Null check: a null Context throws NullPointerException here.
        context.getClass();
        int i = ContainerActivity.DEFAULT_VALUE;
        return ContainerActivity.IntentFactory.newIntent(context, this.args, TrustedWebViewFragment.class);
    }
}
