/*
 * Value object for a block loaded from a URL, with a mutable loading flag that cancel sets and
 * isCancelled reports. equals and hashCode cover both url and that flag, so cancelling changes an
 * instance's hash code.
 */
package unnamed;

public final class LoaderBlockVO implements ResourceRequest {

    public final String url;
    public boolean loading;

    public LoaderBlockVO(String url) {
        this.url = url;
        this.loading = false;
    }

    @Override
    public final Loader2 getSession() {
        // The session receives the url and the constructor reference, which serves as a factory
        // for new instances whose flag starts false.
        return new WidgetLoadError(url, LoaderBlockVO::new);
    }

    @Override
    public final boolean isCancelled() {
        return loading;
    }

    @Override
    public final void cancel() {
        loading = true;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final String toString() {
        return "InfoHorizontalBlockLoaderVO(url=" + url + ", isLoading=" + loading + ")";
    }

    @Override
    public final int hashCode() {
        int result = url.hashCode();
        result = 31 * result + Boolean.hashCode(loading);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoaderBlockVO)) return false;

        LoaderBlockVO that = (LoaderBlockVO) o;

        if (!url.equals(that.url)) return false;
        return loading == that.loading;
    }
}
