package ru.syredex.android.communal

import moxy.MvpPresenter

/**
 * Checks the address entered on the communal payments screen: street, house and flat must each be
 * filled (blank counts as empty). Every submit reports all three field states; a complete address
 * opens the thanks sheet.
 */
class CommunalPresenter : MvpPresenter<CommunalView>() {

    fun onSubmit(street: String, building: String, flat: String) {
        val streetMissing = street.isBlank()
        val buildingMissing = building.isBlank()
        val flatMissing = flat.isBlank()
        viewState.setFieldErrors(streetMissing, buildingMissing, flatMissing)
        if (!streetMissing && !buildingMissing && !flatMissing) {
            viewState.showThanksDialog()
        }
    }
}
