/*
 * Shows a bottom-sheet rating prompt and passes the user's star choice to the presenter, which
 * drives the dialog back through the view callbacks. The presenter first asks for a happy or sad
 * image, then either opens the app rating through AppUtils and closes, or hands off to the
 * negative-rating flow. The image view is bound in onViewCreated, so every image callback depends
 * on that step having run first.
 */
package ru.syredex.android.apprate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import unnamed.AppUtils
import ru.syredex.android.common.utils.RatingHelper
import unnamed.AppRateView

class AppRateDialog : MvpBottomSheetDialogFragment(), AppRateView {

    private lateinit var ivRateImage: ImageView

    /**
     * Moxy builds the presenter through PresenterFactory and keeps it tied to this fragment.
     */
    private val presenter by moxyPresenter(factory = PresenterFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_app_rate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every show*Image call reads this lateinit field, so it throws if a callback arrives
        // before the view is created.
        ivRateImage = view.requireViewById(R.id.ivRateImage)
        val ratingBar: RatingBar = view.requireViewById(R.id.ratingBar)
        // The bar reports a float, and toInt truncates it, so a rating of 3.5 reaches the
        // presenter as 3.
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ -> presenter.submitRating(rating.toInt()) }
    }

    override fun showSadImage() {
        ivRateImage.setImageResource(R.drawable.img_rate_sad)
    }

    override fun showHappyImage() {
        ivRateImage.setImageResource(R.drawable.img_rate_happy)
    }

    override fun showStoreRedirect(rate: Int) {
        // The dialog passes close as the callback, so it is dismissed only when RatingHelper
        // invokes it.
        RatingHelper.handleNegativeRating(this, rate) { close() }
    }

    override fun showThankYou() {
        // With no context, because the fragment is detached, the rating step is skipped but the
        // dialog still closes.
        context?.let { AppUtils.rateApp(it) }
        close()
    }

    fun close() {
        dismiss()
    }

}
