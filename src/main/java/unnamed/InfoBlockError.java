/*
 * Value object for an info block that failed to load, identified by its URL. asViewModel turns it
 * into an InfoBlockLoaderItem for the same URL.
 */
package unnamed;

public final class InfoBlockError implements Loader2 {
    public final String url;

    public InfoBlockError(String url) {
        this.url = url;
    }

    @Override
    public final ResourceRequest asViewModel() {
        return new InfoBlockLoaderItem(this.url);
    }

    /**
     * Equality and hashCode depend on the URL alone, and both throw NullPointerException if this
     * object's URL is null.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InfoBlockError)) {
                return false;
            }
            InfoBlockError infoBlockError = (InfoBlockError) obj;
            return this.url.equals(infoBlockError.url);
        }
        return true;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return "InfoBlockErrorVO(url=" + this.url + ")";
    }
}
