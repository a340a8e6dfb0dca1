/*
 * A value object for a request identified by a URL, with a one-way flag that cancel sets and
 * isCancelled reports. The flag, named isLoading, starts false and also takes part in equals and
 * hashCode, so cancelling changes how an instance compares and hashes.
 */
package unnamed;

public final class GridBlockLoaderVo implements ResourceRequest {
    public final String url;
    public boolean isLoading;

    @Override
    public final Loader2 getSession() {
        // Each call builds a new WidgetLoadError from the URL and a constructor reference to this
        // class.
        return new WidgetLoadError(url, GridBlockLoaderVo::new);
    }

    @Override
    public final boolean isCancelled() {
        return isLoading;
    }

    @Override
    public final void cancel() {
        isLoading = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GridBlockLoaderVo)) return false;

        GridBlockLoaderVo loaderVO = (GridBlockLoaderVo) o;
        // Two requests are equal only when they have equal URLs and the same flag. A null url
        // throws here.
        return url.equals(loaderVO.url) && isLoading == loaderVO.isLoading;
    }

    public GridBlockLoaderVo(String url) {
        this.url = url;
        this.isLoading = false;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final int hashCode() {
        // Example: the hash is 31 times url.hashCode() plus 1231 when the flag is true, or plus
        // 1237 when it is false.
        int result = url.hashCode();
        result = 31 * result + (Boolean.hashCode(this.isLoading));
        return result;
    }

    @Override
    public final String toString() {
        String url = this.url;
        boolean isLoading = this.isLoading;
        StringBuilder builder = new StringBuilder();
        // Produces text like GridBlockLoaderVO(url=..., isLoading=false).
        builder.append("GridBlockLoaderVO(url=").append(url)
                .append(", isLoading=").append(isLoading).append(')');
        return builder.toString();
    }
}
