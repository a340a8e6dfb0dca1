/*
 * Decides whether the app may ask for a review, reading the terms-of-use flag on a main-thread
 * dispatcher limited to one task at a time.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewAvailabilityChecker(
    private val settings: DispatcherProvider,
    private val userRepository: Preferences,
    private val featureToggles: FeatureToggles,
    private val analytics: Analytics
) {

    private val reviewLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Dispatchers.Main.limitedParallelism(1) }

    suspend fun requestReview() {
        if (!isReviewAllowed()) return

        withContext(reviewLazy.value) {
        }
    }

    suspend fun isReviewAllowed(): Boolean {
        // With toggle 173 on, the answer is the stored acceptance flag, which is false when unset;
        // with the toggle off, reviews are always allowed.
        if (featureToggles.isEnabled(173)) {
            return withContext(reviewLazy.value) {
                userRepository.getBoolean("pref_terms_of_use_is_accepted", false)
            }
        }

        return true
    }
}
