package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

public final class ExternalLinkOpener {
    public final ActivityResultLauncher<Intent> launcher;

    public ExternalLinkOpener(BaseMvpFragment2 baseMvpFragment, ActivityResultCallback callback) {
        // Registration happens in the constructor, so create this during fragment setup, before
        // the fragment starts.
        this.launcher = baseMvpFragment.registerForActivityResult(new StartActivityForResultContract(), callback);
    }

    public final void openLink(Context context, String url) {
        ActivityResultLauncher<Intent> launcher = this.launcher;
        context.getClass();
        url.getClass();
        // Returns without launching anything when StringsKt.H holds for the url.
        if (StringsKt.H(url)) {
            return;
        }
        Intent intent = UrlIntentFactory.create(url).build(context);
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // If the in-app fallback launch below also fails, that failure is not caught here.
            NumberFormat numberFormat = AppUtils.defaultNumberFormat;
            // no external app can handle the link, open it inside the app instead
            launcher.launch((Intent) new ContainerActivityLauncher(new ExternalLinkArgs(url, null, null, 6)).buildIntent(context));
        } catch (Exception e) {
            // Any other launch failure is dropped, and nothing opens.
            NumberFormat numberFormat = AppUtils.defaultNumberFormat;
        }
    }
}
