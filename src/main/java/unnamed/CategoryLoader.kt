/*
 * Decides whether an in-app review may be offered for a category. load first reads the review
 * feature flag and the stored "never show again" preference on the io dispatcher, then branches
 * per category, with subclasses supplying loadWidgets, which the taxes branch can fall back to.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database

abstract class CategoryLoader(
    val database: Database,
    val featureFlags: FeatureToggles,
    val settings: PreferenceStore2,
    val contextProvider: DispatcherProvider
) {

    suspend fun load(category: Category): Result2<ReviewResult> {
        // Both settings are read on the io dispatcher: the review feature flag, and the review
        // dialog's "never show again".
        val isReviewEnabled = withContext(contextProvider.io()) { hasReviewFeature() }
        // The preference defaults to false, so this is true until the user opts out; both values
        // are read even when the first is already false.
        val isAppForeground = withContext(contextProvider.io()) { !settings.preferences.getBoolean("pref_review_never_show_again", false) }
        if (!isReviewEnabled || !isAppForeground) {
            // A blocked review is a successful ReviewUnavailable result, not an error.
            return Result2.Success(ReviewResult.ReviewUnavailable)
        }

        return when (category) {
            Category.WIDGETS -> loadWidgets()
            Category.FINES -> coroutineScope { reviewObjectForFinesCoroutine(this@CategoryLoader) }
            Category.TAXES -> loadRoadReview()
        }
    }

    suspend fun loadRoadReview(): Result2<ReviewResult> {
        return if (featureFlags.isEnabled(13008)) {
            // For example, with the flag on and three roads stored, the result is
            // ReviewUnavailable; with zero roads, loadWidgets decides.
            val isAllRoadsRemoved = database.getRoadDao().count() == 0
            if (isAllRoadsRemoved) {
                loadWidgets()
            } else {
                Result2.Success(ReviewResult.ReviewUnavailable)
            }
        } else {
            loadWidgets()
        }
    }

    abstract suspend fun loadWidgets(): Result2<ReviewResult>

    enum class Category {
        WIDGETS, FINES, TAXES
    }
}
