package ru.syredex.android.common.utils

import android.content.Context
import androidx.fragment.app.Fragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.support.SupportDialogFragment
import unnamed.AppUtils

/**
 * The in-app rating: whether the user has rated the app, the rating event, and what follows a
 * rating. 4 and 5 are positive (the user is sent to the store), 1 to 3 open the support dialog so
 * the user can say what is wrong.
 */
object RatingHelper {

    private const val KEY_IS_RATED = "sp_key_app_is_rated"

    private val positiveRange = 4..5

    /** Sent as the analytics Source value. */
    enum class Source(val value: String) {
        STORIES("stories"),
        HELP("help"),
        FINES_LIST("fines_list"),
        PAYMENT_SUCCESS("payment_success")
    }

    private fun context(): Context = App.appComponent.app

    // The app's default preferences file, the one the rest of the app keeps its flags in.
    private fun preferences() =
        context().getSharedPreferences(context().packageName + "_preferences", Context.MODE_PRIVATE)

    fun isRated(): Boolean = preferences().getBoolean(KEY_IS_RATED, false)

    fun setRated(rated: Boolean) {
        preferences().edit().putBoolean(KEY_IS_RATED, rated).apply()
    }

    fun isPositiveRating(rating: Int): Boolean = rating in positiveRange

    fun trackRating(rating: Int, source: Source) {
        val context = context()
        App.appComponent.eventTrackerProvider.get().sendEvent(
            mapOf(
                context.getString(R.string.Rating) to rating,
                context.getString(R.string.Source) to source.value
            ), R.string.UserRated
        )
    }

    /**
     * A low rating opens the support dialog with the rating in the message; onClose runs after the
     * dialog is shown, or at once when the fragment is no longer attached.
     */
    fun handleNegativeRating(fragment: Fragment, rate: Int, onClose: () -> Unit) {
        if (fragment.isAdded) {
            SupportDialogFragment.newInstance(fragment.getString(R.string.Rating) + ": " + rate)
                .show(fragment.parentFragmentManager, null)
        }
        onClose()
    }

    /**
     * Records the rating once, then sends a positive rating to the store and a low one to support.
     */
    fun handleRating(fragment: Fragment, rate: Int, onHide: () -> Unit) {
        if (isRated()) {
            onHide()
            return
        }
        trackRating(rate, Source.PAYMENT_SUCCESS)
        setRated(true)
        if (isPositiveRating(rate)) {
            fragment.context?.let { AppUtils.rateApp(it) }
            onHide()
        } else {
            handleNegativeRating(fragment, rate, onHide)
        }
    }
}
