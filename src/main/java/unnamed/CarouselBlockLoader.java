/*
 * A ResourceRequest for one url whose cancel state lives in the loading flag: cancel() sets it,
 * isCancelled() reads it, and equals, hashCode and toString all include it along with the url.
 */
package unnamed;

public final class CarouselBlockLoader implements ResourceRequest {
    /**
     * Starts false, and once cancel() sets it true nothing here resets it.
     */
    public boolean loading;
    public final String url;

    public CarouselBlockLoader(String url) {
        this.url = url;
        this.loading = false;
    }

    @Override
    public final Loader2 getSession() {
        // Each call builds a new WidgetLoadError from the url and a reference to this class's
        // String constructor.
        return new WidgetLoadError(this.url, CarouselBlockLoader::new);
    }

    @Override
    public final boolean isCancelled() {
        return this.loading;
    }

    @Override
    public final void cancel() {
        this.loading = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CarouselBlockLoader) && this.url.equals(((CarouselBlockLoader) obj).url) && this.loading == ((CarouselBlockLoader) obj).loading;
        }
        return true;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        // Because loading is mixed into the hash, calling cancel() changes both the hash and the
        // equality of an instance.
        int hashCode = this.url.hashCode();
        return Boolean.valueOf(this.loading).hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarouselBlockLoaderVO(url=");
        sb.append(this.url);
        sb.append(", isLoading=");
        sb.append(this.loading);
        sb.append(")");
        return sb.toString();
    }
}
