/*
 * Value object for a url: two instances are equal exactly when their urls are equal, hashCode
 * follows the url, and asViewModel turns it into a BannerItemLoaderVo for the same url.
 */
package unnamed;

public final class BannerItemError implements Loader2 {
    public final String url;

    @Override
    public final boolean equals(Object o) {
        // url must be non-null, because equals and hashCode call methods on it.
        if (this != o) {
            if (o instanceof BannerItemError) {
                BannerItemError other = (BannerItemError) o;
                if (this.url.equals(other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "BannerItemErrorVO(url=" + this.url + ")";
    }

    public BannerItemError(String url) {
        this.url = url;
    }

    @Override
    public final ResourceRequest asViewModel() {
        return new BannerItemLoaderVo(this.url);
    }
}
