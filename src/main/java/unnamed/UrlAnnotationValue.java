/*
 * Value object whose equality, hash code and text depend on url alone.
 */
package unnamed;

@StableMarker
public final class UrlAnnotationValue implements TaskKey.Annotation {
    public final String url;

    public UrlAnnotationValue(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, or a different url, is unequal; a null url throws NullPointerException
        // here and in hashCode.
        if (!(obj instanceof UrlAnnotationValue) || !this.url.equals(((UrlAnnotationValue) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Produces the text UrlAnnotation(url=...), filled with the url and closed with a
        // parenthesis.
        return StringConcat.finish(new StringBuilder("UrlAnnotation(url="), this.url, ')');
    }
}
