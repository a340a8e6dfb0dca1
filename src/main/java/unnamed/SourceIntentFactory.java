/*
 * Builds an intent for a URL after appending a "source" query parameter whose value comes from a
 * string resource of the given context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class SourceIntentFactory {
    public static Intent buildIntent(Context context, String url) {
        String url2 = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("source", context.getString(2131952435))
                .build()
                .toString();
        url2.getClass();
        return (Intent) new UrlIntent(url2).toIntent(context);
    }
}
