/*
 * Opens a url as an ACTION_VIEW intent through an activity-result launcher registered on a
 * fragment. When no external activity can handle the intent, it launches an in-app container
 * screen for the same url instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

public final class ExternalLinkOpener {
    public final ActivityResultLauncher<Intent> launcher;

    /**
     * Registration happens here, so the opener must be built during the fragment's initialization,
     * which AndroidX requires for registerForActivityResult.
     */
    public ExternalLinkOpener(BaseMvpFragment2 baseMvpFragment, ActivityResultCallback callback) {
        this.launcher = baseMvpFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    public final void openLink(Context context, String url) {
        ActivityResultLauncher<Intent> launcher = this.launcher;
        // These getClass calls throw NullPointerException for a null context or url before
        // anything is launched.
        context.getClass();
        url.getClass();
        // Returns without launching anything for a blank url.
        if (StringsKt.isBlank(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            NumberFormat numberFormat = AppUtils.defaultNumberFormat;
            // no external app can handle the link, open it inside the app instead
            launcher.launch((Intent) new ContainerActivityLauncher(new ExternalLinkArgs(url, null, null)).invoke(context));
        } catch (Exception e) {
            NumberFormat numberFormat = AppUtils.defaultNumberFormat;
        }
    }
}
