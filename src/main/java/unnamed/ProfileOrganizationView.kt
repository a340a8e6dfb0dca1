package unnamed

import android.os.Bundle
import moxy.MvpView
import ru.syredex.android.common.entities.Organization

/**
 * The organization screen of the profile (ProfileOrganizationFragment): the organization, its
 * delete confirmation, the support dialog and the loader.
 */
interface ProfileOrganizationView : MvpView {
    fun showOrganization(organization: Organization)
    /** The stored organizations, each time they change; the screen shows one of them and needs none. */
    fun showOrganizations(organizations: List<Organization>) {}
    fun hideProgress() {}
    fun showLoading()
    fun hideLoading()
    fun shareOrganization(payload: Bundle)
    fun goBack()
    fun showConfirmDialog(name: String)
    fun showSupportDialog()
}
