/*
 * A cancellable resource request for one url: cancel() sets a flag that isCancelled() reports, and
 * getSession() supplies an error loader built from the url.
 */
package unnamed;

public final class GridItemLoader implements ResourceRequest {
    public final String url;

    public boolean loading;

    @Override
    public final Loader2 getSession() {
        // Creates a new error item on every call, so error items are not shared.
        return new WidgetLoadError(this.url, GridItemLoader::new);
    }

    @Override
    public final boolean isCancelled() {
        return this.loading;
    }

    @Override
    public final void cancel() {
        // Cancellation is one-way; nothing in this class sets the flag back to false.
        this.loading = true;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        // Example: url "a" hashes to 97, times 31 is 3007, plus 1237 when not cancelled or 1231
        // when cancelled.
        int result = this.url.hashCode() * 31;
        return Boolean.hashCode(this.loading) + result;
    }

    @Override
    public final String toString() {
        return "GridItemLoaderVO(url=" + this.url + ", isLoading=" + this.loading + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GridItemLoader) {
                GridItemLoader that = (GridItemLoader)other;
                // Both url and cancel flag must match, so cancelling one of two equal requests
                // makes them unequal and changes its hash.
                if (this.url.equals(that.url) && this.loading == that.loading) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public GridItemLoader(String url) {
        this.url = url;
        this.loading = false;
    }

}
