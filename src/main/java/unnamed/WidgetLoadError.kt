package unnamed

/**
 * The error item of a loader item whose kind has no error item of its own: it keeps the url and
 * gives a fresh loader of the same kind on retry.
 */
class WidgetLoadError(
    private val url: String,
    private val loader: (String) -> ResourceRequest
) : Loader2 {
    override fun getUrl(): String = url

    override fun asViewModel(): ResourceRequest = loader(url)

    override fun equals(other: Any?): Boolean =
        other is WidgetLoadError && other.url == url && other.asViewModel().javaClass == asViewModel().javaClass

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "WidgetLoadError(url=$url)"
}
