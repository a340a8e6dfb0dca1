package ru.syredex.android.registration.inner.organization.manual

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AddManualOrganizationView
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.Preferences

class AddManualOrganizationPresenter(
    private val preferences: Preferences,
    private val toaster: EventTracker,
    private val router: Navigator,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<AddManualOrganizationView>(dispatcherProvider) {

    /**
     * -1 means no type has been chosen yet, and validateForm treats it as invalid.
     */
    var organizationType = -1
    var name = ""
    var inn = ""
    var kpp = ""

    override fun onFirstViewAttach() {
        // Run once on attach so the save button starts disabled for the empty form.
        validateForm()
    }

    fun validateForm() {
        // Only the length is checked here (10 or 12 characters), not the content.
        val isValidInn = inn.length == 10 || inn.length == 12
        // organization type 4 requires an empty KPP, other types a 9-character one
        val isValidKpp =
            kpp.length == 9 && organizationType != 4 || kpp.isBlank() && organizationType == 4
        val isValidType = organizationType != -1
        val isValidName = name.isNotBlank()

        viewState.updateSaveButton(isValidInn && isValidKpp && isValidType && isValidName)
    }
}
