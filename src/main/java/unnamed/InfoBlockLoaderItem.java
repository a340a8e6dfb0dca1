/*
 * Request item for a URL that can be cancelled. getSession returns a new InfoBlockError for the
 * URL on every call. The loading flag starts false and is the value isCancelled reports; cancel
 * sets it to true, and it is never reset.
 */
package unnamed;

public final class InfoBlockLoaderItem implements ResourceRequest {
    public boolean loading;
    public final String url;

    public InfoBlockLoaderItem(String url) {
        this.url = url;
        this.loading = false;
    }

    @Override
    public final Loader2 getSession() {
        return new InfoBlockError(this.url);
    }

    @Override
    public final boolean isCancelled() {
        // This returns the loading flag, so an item reports cancelled only after cancel has run.
        return this.loading;
    }

    @Override
    public final void cancel() {
        this.loading = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InfoBlockLoaderItem) {
            InfoBlockLoaderItem other = (InfoBlockLoaderItem) obj;
            // Two items with the same URL are unequal if only one of them has been cancelled,
            // because loading is part of both equals and hashCode.
            if (this.url.equals(other.url) && this.loading == other.loading) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        return Boolean.hashCode(this.loading) + hashCode;
    }

    @Override
    public final String toString() {
        return "InfoBlockLoaderVO(url=" + this.url + ", isLoading=" + this.loading + ")";
    }
}
