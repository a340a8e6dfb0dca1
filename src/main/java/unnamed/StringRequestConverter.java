/*
 * Converts any value to a plain-text UTF-8 request body through String.valueOf, so a null value
 * becomes "null". The media type is parsed once, when the class is initialized.
 */
package unnamed;

import kotlin.text.Regex;
import okhttp3.RequestBody;

public final class StringRequestConverter<T> implements Converter<T, RequestBody> {
    public static final StringRequestConverter<Object> INSTANCE = new StringRequestConverter<>();

    public static final KeyProvider2 MEDIA_TYPE;

    static {
        Regex pattern = KeyProvider2.PATTERN;
        MEDIA_TYPE = KeyProvider2.Companion.parse("text/plain; charset=UTF-8");
    }

    @Override
    final public RequestBody convert(T value) {
        String string = String.valueOf(value);
        int mode = Hashing.MODE;
        return Hashing.Encoder.encode(string, MEDIA_TYPE);
    }
}
