/*
 * Keeps a hand-entered organization in four mutable fields. Every change handler stores its value
 * and calls validateForm, so the save button always reflects the whole form. Saving sends the
 * fields to the repository as a manual entry with an empty address. Success closes the adding, and
 * failure shows the error.
 */
package ru.syredex.android.registration.inner.organization.manual

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.OrganizationRepository
import unnamed.Result
import unnamed.errorToBundle
import unnamed.Preferences

class AddManualOrganizationPresenter(
    private val preferences: Preferences,
    private val toaster: EventTracker,
    private val organizationRepository: OrganizationRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<AddManualOrganizationView>(dispatcherProvider) {

    /**
     * -1 means no type has been chosen yet. The picker maps its items to 1 through 4.
     */
    var organizationType = -1
    var name = ""
    var inn = ""
    var kpp = ""

    override fun onFirstViewAttach() {
        validateForm()
    }

    fun validateForm() {
        // Only the length is checked: "1234567890" passes, and an 11-character value fails.
        val isValidInn = inn.length == 10 || inn.length == 12
        // organization type 4 requires an empty KPP, other types a 9-character one
        val isValidKpp =
            kpp.length == 9 && organizationType != 4 || kpp.isBlank() && organizationType == 4
        val isValidType = organizationType != -1
        val isValidName = name.isNotBlank()

        // For example, type 4 with a name, a 12-character INN and an empty KPP enables saving.
        // Type 1 with the same values does not, since it needs 9 KPP characters.
        viewState.updateSaveButton(isValidInn && isValidKpp && isValidType && isValidName)
    }

    fun onBackClick() {
        viewState.goBack()
    }

    fun onTypeClick() {
        viewState.showTypePicker()
    }

    /**
     * The type comes from the picker's item; type 4 has no KPP, so its field is hidden.
     */
    fun onTypeSelected(itemId: Int, title: String) {
        // An unknown item id resets the type to -1, which disables saving.
        organizationType = when (itemId) {
            R.id.organization_type_1 -> 1
            R.id.organization_type_2 -> 2
            R.id.organization_type_3 -> 3
            R.id.organization_type_4 -> 4
            else -> -1
        }
        viewState.setTypeText(title)
        viewState.setKppVisible(organizationType != 4)
        // A KPP typed earlier would fail the blank rule for type 4 while its field is hidden, so
        // it is cleared.
        if (organizationType == 4) kpp = ""
        validateForm()
    }

    fun onNameChanged(name: String) {
        this.name = name
        validateForm()
    }

    fun onInnChanged(inn: String) {
        this.inn = inn
        validateForm()
    }

    fun onKppChanged(kpp: String) {
        this.kpp = kpp
        validateForm()
    }

    /**
     * Adds the organization as entered; the adding closes once the server has it.
     */
    fun onSaveClick() {
        // The name is trimmed, while INN and KPP are sent exactly as typed.
        presenterScope.launch {
            viewState.showLoading()
            val result = organizationRepository.syncOrganization(
                OrganizationRepository.Params(
                    type = organizationType,
                    name = name.trim(),
                    inn = inn,
                    kpp = kpp,
                    address = "",
                    isManual = true
                )
            )
            viewState.hideLoading()
            when (result) {
                is Result.Success -> viewState.closeAdding()
                is Result.Failure -> viewState.showError(result.error.errorToBundle())
            }
        }
    }
}
