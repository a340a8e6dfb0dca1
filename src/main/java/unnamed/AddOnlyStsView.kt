package unnamed

import android.os.Bundle

/**
 * The screen that adds an STS to a transport (AddOnlyStsActivity). Its view state hands an error
 * payload (showError) on to launchPayload.
 */
interface AddOnlyStsView : MvpBaseView {
    override fun showLoading()

    override fun hideLoading()

    fun showStsProfile(transportId: Long, stsId: Long)

    fun launchPayload(payload: Bundle)

    fun navigateBack()

    /** The STS entry for the transport of this plate number. */
    fun showAddSts(transportId: Long, grz: String)
}
