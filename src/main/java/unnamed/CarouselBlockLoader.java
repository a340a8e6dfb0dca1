package unnamed;

public final class CarouselBlockLoader implements ResourceRequest {
    public boolean loading;
    public final String url;

    public CarouselBlockLoader(String str) {
        this.url = str;
        this.loading = false;
    }

    @Override
    public final Loader2 getSession() {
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
        int hashCode = this.url.hashCode();
        return Boolean.valueOf(this.loading).hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        String str = this.url;
        boolean z = this.loading;
        StringBuilder sb = new StringBuilder("CarouselBlockLoaderVO(url=");
        sb.append(str);
        sb.append(", isLoading=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
