/*
 * Builds an Intent that opens the stored Uri in TrustedWebViewFragment hosted by
 * ContainerActivity, using the Context passed to create.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Objects;

import ru.syredex.android.common.activity.ContainerActivity;

public final class OpenUriAction implements Cancelable {
    public final Uri uri;

    public OpenUriAction(Uri uri) {
        this.uri = uri;
    }

    @Override // unnamed.Cancelable
    public final Object create(Object obj) {
        Context context = (Context) obj;
        // A null Context throws here, before any arguments or intent are built.
        context.getClass();
        int stability = ContainerActivity.stability;
        // The Uri is passed as its string form; requireNonNull fails fast if toString gives null.
        ExternalLinkArgs externalLinkArgs = new ExternalLinkArgs(Objects.requireNonNull(this.uri.toString()), null, null, 6);
        return ContainerActivity.IntentFactory.newIntent(context, externalLinkArgs, TrustedWebViewFragment.class);
    }
}
