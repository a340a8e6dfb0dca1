/*
 * Matches MIME types against a fixed list that includes JPEG, HEIC and HEIF; null never matches.
 */
package unnamed;

public final class ImageMimeTypeChecker implements MimeTypeMatcher {
    @Override
    public final boolean matches(String str) {
        return str != null && (str.equals("image/jpeg") || str.equals("") || str.equals("image/heic") || str.equals("image/heif"));
    }
}
