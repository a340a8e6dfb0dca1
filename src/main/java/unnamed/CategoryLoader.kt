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
        // Both settings are read on the io dispatcher.
        val isReviewEnabled = withContext(contextProvider.io()) { settings.isReviewFeatureEnabled() }
        val isAppForeground = withContext(contextProvider.io()) { settings.isAppForegroundOnce }
        // Both conditions must hold. Otherwise the result is a success holding ReviewUnavailable,
        // not an error.
        if (!isReviewEnabled || !isAppForeground) {
            return Result2.Success(ReviewResult.ReviewUnavailable)
        }

        return when (category) {
            Category.WIDGETS -> loadTaxReview()
            Category.FINES -> coroutineScope { loadFineReview(this@CategoryLoader) }
            Category.TAXES -> loadRoadReview()
        }
    }

    suspend fun loadRoadReview(): Result2<ReviewResult> {
        // With flag 13008 on, the tax review is offered only when no roads are stored. With it
        // off, the tax review is always used.
        return if (featureFlags.isEnabled(13008)) {
            val isAllRoadsRemoved = database.getRoadDao().count() == 0
            if (isAllRoadsRemoved) {
                loadTaxReview()
            } else {
                Result2.Success(ReviewResult.ReviewUnavailable)
            }
        } else {
            loadTaxReview()
        }
    }

    abstract suspend fun loadTaxReview(): Result2<ReviewResult>

    enum class Category {
        WIDGETS, FINES, TAXES
    }
}
