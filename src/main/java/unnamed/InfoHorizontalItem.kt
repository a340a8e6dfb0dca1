package unnamed

/**
 * The loader item of a horizontal info item to load from [url]: it shows what it already knows of the item
 * (each null field as a shimmer) until the item loads.
 */
data class InfoHorizontalItem(
    private val url: String,
    val background1: Int?,
    val background2: Int?,
    val image: String?,
    val imageTopRight: String?,
    val title: String?,
    val subtitle: String?,
    val textColor: Int?,
    val buttonText: String?,
    val buttonTextColor: Int?,
    val buttonColor: Int?,
    val buttonAction: String?,
    val action: String?,
    val event: String?,
    var isLoading: Boolean = false
) : ResourceRequest {
    override fun getUrl(): String = url

    override fun isCancelled(): Boolean = isLoading

    override fun cancel() {
        isLoading = true
    }

    override fun getSession(): Loader2 = WidgetLoadError(url) { copy(isLoading = false) }
}
