package unnamed

/**
 * A loader item that holds only the url of the widget to load: the feed shows it while that
 * widget loads (cancel() marks it loading) and turns it into its error item when loading fails.
 * Equal to a loader of the same kind with the same url and loading state.
 */
abstract class UrlLoaderItem(
    private val url: String,
    private val create: (String) -> ResourceRequest
) : ResourceRequest {
    var isLoading: Boolean = false

    override fun getUrl(): String = url

    override fun isCancelled(): Boolean = isLoading

    override fun cancel() {
        isLoading = true
    }

    override fun getSession(): Loader2 = WidgetLoadError(url, create)

    override fun equals(other: Any?): Boolean =
        other is UrlLoaderItem && other.javaClass == javaClass && other.url == url && other.isLoading == isLoading

    override fun hashCode(): Int = 31 * url.hashCode() + isLoading.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(url=$url, isLoading=$isLoading)"
}
