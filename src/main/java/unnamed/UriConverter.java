/*
 * Parses the Uri's string form into a NamedItem through UrlParts.parseUri.
 */
package unnamed;

import android.net.Uri;

public final class UriConverter implements RequestFactory<Uri, NamedItem> {
    @Override
    public final NamedItem create(Object value, ExecutionContext context) {
        return UrlParts.parseUri(((Uri) value).toString());
    }
}
