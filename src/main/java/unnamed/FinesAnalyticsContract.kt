package unnamed

/**
 * The fine screens' analytics events; FinesAnalyticsPresenter sends them through the EventTracker.
 */
interface FinesAnalyticsContract {
    fun trackDefault()

    fun trackByName(action: String)

    fun trackFinesScreen()
}
