/*
 * Declares what the PTS screen must do for its presenter: show the form and its title, the accept
 * button, field errors, messages, loading and promo banners.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.StringRes
import moxy.MvpView
import ru.syredex.android.profile.entities.Pts

/**
 * The PTS screen as ProfilePtsPresenter drives it (ProfilePtsFragment shows it).
 */
interface ProfilePtsView : MvpView {
    fun setTitle(@StringRes titleRes: Int)

    fun fillForm(pts: Pts)

    fun setAcceptButtonText(@StringRes textRes: Int)

    fun setAcceptButtonVisible(visible: Boolean)

    /**
     * One flag per field, where true marks that field in error; the other fields have no flag.
     */
    fun setErrorStates(
        ptsNumberError: Boolean,
        ptsDateOfIssueError: Boolean,
        ptsPowerError: Boolean,
        ptsMaximumTotalWeightError: Boolean,
        ptsUnloadedWeightError: Boolean,
    )

    fun showToast(@StringRes messageRes: Int)

    fun showErrorMessage(error: Bundle)

    fun showLoading()

    fun hideLoading()

    fun showPromoBanners(promoBanners: List<Any>)
}
