package ru.syredex.android.profile.snils

import android.os.Bundle
import androidx.annotation.StringRes
import moxy.MvpView
import ru.syredex.android.profile.entities.Snils

/** The SNILS screen of the profile (ProfileSnilsFragment): the form, its errors and dialogs. */
interface ProfileSnilsView : MvpView {
    fun goBack()
    fun clearError()
    fun showHelpDialog()
    fun hideKeyboard()
    fun showSnilsError(@StringRes errorRes: Int)
    fun showConfirmDialog(snilsNumber: String)
    fun showValidationErrors(validationResult: Map<Int, String>)
    fun showLoading()
    fun hideLoading()
    fun showErrorMessage(payload: Bundle)
    fun fillForm(snils: Snils)
}
