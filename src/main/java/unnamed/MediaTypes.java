/*
 * Chooses the charset for a media type and returns it paired with the media type to use, with
 * UTF-8 as the fallback.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.Pair;
import kotlin.text.Charsets;

public final class MediaTypes {

    // Without a charset the media type gets "; charset=utf-8" appended and UTF-8 is used
    public static final Pair<Charset, KeyProvider2> parseMediaTypeWithCharset(KeyProvider2 mediaTypeOrNull) {
        Charset UTF8 = Charsets.UTF_8;
        KeyProvider2 mediaTypeWithCharset = mediaTypeOrNull;
        if (mediaTypeWithCharset != null) {
            // A null from charset(null) counts as no charset; for example, "text/plain" is
            // reparsed as "text/plain; charset=utf-8".
            Charset parsedCharset = mediaTypeWithCharset.charset(null);
            Charset charset = parsedCharset;
            if (parsedCharset == null) {
                try {
                    mediaTypeWithCharset = KeyProvider2.Companion.parse(mediaTypeWithCharset + "; charset=utf-8");
                } catch (IllegalArgumentException unused) {
                    // If the appended form fails to parse, the media type becomes null while the
                    // charset stays UTF-8.
                    mediaTypeWithCharset = (KeyProvider2) null;
                }
            } else {
                UTF8 = charset;
            }
        }
        // A null input returns UTF-8 paired with a null media type.
        return new Pair<>(UTF8, mediaTypeWithCharset);
    }
}
