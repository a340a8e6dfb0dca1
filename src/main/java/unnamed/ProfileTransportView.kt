package unnamed

import android.os.Bundle
import moxy.MvpView
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.entities.Dc
import ru.syredex.android.profile.entities.Pts
import ru.syredex.android.profile.entities.Transport

/**
 * The transport screen as ProfileTransportPresenter drives it (ProfileTransportFragment shows it,
 * PolicyViewState2 keeps it).
 */
interface ProfileTransportView : MvpView {
    /** The warning over the screen (title, text) and whether its progress shows. */
    fun bindTitles(stsText: String?, transportText: String?, visible: Boolean)

    fun bindTransport(transport: Transport)

    fun bindPts(pts: Pts?)

    fun bindSts(sts: Sts?)

    fun bindDc(dc: Dc?)

    fun showLoadingDialog()

    fun dismissLoadingDialog()

    /** The transport type's text and icon in place of the type choice. */
    fun showEmptyState(resId: Int, iconId: Int?)

    fun setButtonVisible(visible: Boolean)

    fun submitItems(list: List<Any>)

    /** Asks whether to delete the transport. */
    fun showTransportTypeDialog(policyTypeKibText: String)

    fun showInfoDialog(message: String)

    fun showMessageDialog(title: String, message: String)

    /** The mark on the STS card that another transport has this STS number. */
    fun setProgressVisible(visible: Boolean)

    fun setToolbarMenu(menuRes: Int)

    fun showDocumentsScreen(stsDocUrl: String?, ptsDocUrl: String?, errorText: String?)

    fun showSpinner()

    fun setSpinnerSelection(selection: Int)

    fun setSelectedType(type: LicensePlate.VehicleType)

    fun showCaptchaDialog(url: UrlArgs, afterPath: String)

    fun openPolicyScreen(policyId: Long, plate: String)

    fun hideKeyboard()

    fun openUrl(url: String)

    /** An error payload, or any other payload that opens a screen. */
    fun launchIntentFromBundle(data: Bundle)
}
