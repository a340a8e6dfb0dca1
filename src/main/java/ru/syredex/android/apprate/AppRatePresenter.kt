/*
 * Accepts only the first rating while no earlier rating is recorded. It tracks that rating, shows
 * a happy or sad image at once, and one second later sends the view to the thank-you or
 * store-redirect step. Only after that step does it mark the rating as done through RatingHelper.
 */
package ru.syredex.android.apprate

import android.os.Handler
import android.os.Looper
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.utils.RatingHelper
import unnamed.AppRateView

class AppRatePresenter : BasePresenter<AppRateView>() {

    /**
     * Blocks repeated bar changes during the one-second wait. Nothing in this class resets it.
     */
    private var isRatingPending = false

    fun submitRating(rating: Int) {
        if (!RatingHelper.isRated() && !isRatingPending) {
            isRatingPending = true
            RatingHelper.trackRating(rating, RatingHelper.Source.STORIES)
            val isThumbUp = RatingHelper.isPositiveRating(rating)
            if (isThumbUp) {
                viewState.showHappyImage()
            } else {
                viewState.showSadImage()
            }
            // Continue after a one-second delay on the main thread
            Handler(Looper.getMainLooper()).postDelayed({
                if (isThumbUp) {
                    viewState.showThankYou()
                } else {
                    viewState.showStoreRedirect(rating)
                }
                // The rating is marked as done only after the delayed view step, so during that
                // second only isRatingPending stops a second submission.
                RatingHelper.setRated(true)
            }, 1000L)
        }
    }

}
