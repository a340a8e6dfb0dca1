/*
 * Records a user's app rating at most once per stored flag. The flag is persisted through the app
 * component's gateway preferences, running on the dispatcher from uiContext. The first call sends
 * a UserRated analytics event with the rating and source. It then invokes one of two callbacks,
 * depending on whether the rating is 4 or 5.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.common.app.App

object AppRateUtils {
    private val store = App.componentHolder.getAppComponent()
        .gateway

    private val ratingRange: IntRange = 4..5
    private val earlyRange: IntRange = 1..3

    /**
     * Reading defaults to false when the key was never written, so a fresh install counts as not
     * rated.
     */
    private val isRatedFlag = PersistedFlag<Boolean>(suspend {
        withContext(App.componentHolder.getAppComponent().uiContext.dispatcher()) {
            store.preferences.getBoolean("sp_key_app_is_rated", false)
        }
    }, { value ->
        withContext(App.componentHolder.getAppComponent().uiContext.dispatcher()) {
            store.writeBoolean("sp_key_app_is_rated", value)
        }
    })

    private val showTimeFlag = PersistedFlag<Long>(suspend {
        withContext(App.componentHolder.getAppComponent().uiContext.dispatcher()) {
            store.readLong("sp_key_app_rate_show_time")
        }
    }, { value ->
        withContext(App.componentHolder.getAppComponent().uiContext.dispatcher()) {
            store.writeLong("sp_key_app_rate_show_time", value)
        }
    })

    suspend fun handleRatingResult(
        rating: Int,
        source: RateSource,
        onRatingInRange: () -> Unit,
        onOtherRating: () -> Unit,
    ) {
        // The flag is set before the event is sent, so a repeated call returns here without
        // sending a second UserRated event or invoking either callback.
        if (isRatedFlag.read()) return
        isRatedFlag.write(true)
        with(App.componentHolder.getAppComponent()) {
            analyticsManager.sendEvent(
                mapOf(
                    app.getString(R.string.Rating) to rating,
                    app.getString(R.string.Source) to source.value
                ), R.string.UserRated
            )
        }
        // Ratings 1 to 3 and any value outside 1 to 5, such as 0 or 7, all reach onOtherRating;
        // only 4 or 5 reaches onRatingInRange.
        if (rating in earlyRange) {
            onOtherRating()
        } else if (rating in ratingRange) {
            onRatingInRange()
        } else {
            onOtherRating()
        }
    }

    /**
     * value is the string sent as the Source parameter of the UserRated event.
     */
    enum class RateSource(val value: String) {
        HELP("help"),
        FINES_LIST("fines_list"),
        PAYMENT_SUCCESS("payment_success")
    }
}
