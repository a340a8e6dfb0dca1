package unnamed

/**
 * What a web feature screen holds for the next back press (WebViewFeaturePresenter.pendingResult):
 * nothing but a delivery, a URL to open instead, or a message to deliver.
 */
sealed class ScreenResult {
    object Empty : ScreenResult()

    data class Url(val value: String) : ScreenResult()

    data class Message(val value: String) : ScreenResult()
}
