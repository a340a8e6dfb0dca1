package ru.syredex.android.profile.snils

import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.profile.entities.Snils
import unnamed.Analytics
import unnamed.BackendApi
import unnamed.DispatcherProvider
import unnamed.Result
import unnamed.errorToBundle

/**
 * The SNILS screen of the profile (ProfileSnilsFragment): shows the stored SNILS of "argument_id",
 * saves the edited number and name, deletes the SNILS after the user confirms it.
 */
class ProfileSnilsPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val api: BackendApi,
    private val database: Database,
    private val router: Analytics,
) : BaseCoroutinePresenter<ProfileSnilsView>(dispatcherProvider) {

    private var snilsId = 0L
    private var snils: Snils? = null

    /** The fragment's arguments; "argument_id" is the stored SNILS. */
    fun init(arguments: Bundle) {
        snilsId = arguments.getLong("argument_id")
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            val entity = database.getPopupDao().getRemoteById(snilsId)
            if (entity == null) {
                router.exit()
                return@launch
            }
            val loaded = Snils(entity)
            snils = loaded
            viewState.fillForm(loaded)
        }
    }

    /** The menu's delete item asks first, naming the SNILS. */
    fun onMenuItemClick() {
        snils?.let { viewState.showConfirmDialog(it.number) }
    }

    fun onHelpClick() = viewState.showHelpDialog()

    fun onSnilsTextChanged() = viewState.clearError()

    /**
     * The number must hold 11 digits, the surname and the name must be filled (the patronymic may stay
     * empty); names are keyed by their field's view id in screen order: surname, name, patronymic.
     */
    fun onSaveClick(number: String, names: Map<Int, String>) {
        val current = snils ?: return
        val digits = number.filter(Char::isDigit)
        val nameErrors = names.entries.take(2).filter { it.value.isBlank() }
            .associate { it.key to app.getString(R.string.taxes_inn_input_error_empty) }
        if (digits.length != SNILS_LENGTH) viewState.showSnilsError(R.string.exemption_error_snils)
        if (nameErrors.isNotEmpty()) viewState.showValidationErrors(nameErrors)
        if (digits.length != SNILS_LENGTH || nameErrors.isNotEmpty()) return
        val (surname, name, patronymic) = names.values.toList()
        val params = mapOf("snils" to digits, "surname" to surname, "name" to name, "patronymic" to patronymic)
            .filterValues { it.isNotBlank() }
        viewState.hideKeyboard()
        presenterScope.launch {
            viewState.showLoading()
            when (val result = api.updateSnils(current.id, params)) {
                is Result.Success -> {
                    val saved = result.value.snils
                    database.getPopupDao().syncFines(arrayOf(saved.toDto()))
                    snils = saved
                    viewState.hideLoading()
                    viewState.goBack()
                }
                is Result.Failure -> viewState.showErrorMessage(result.error.errorToBundle())
            }
        }
    }

    /** The confirmed delete: removed on the server, then from the stored SNILS. */
    fun onConfirmClick() {
        val current = snils ?: return
        presenterScope.launch {
            viewState.showLoading()
            when (val result = api.deleteSnils(current.id)) {
                is Result.Success -> {
                    database.getPopupDao().fetchIds(listOf(current.id))
                    viewState.hideLoading()
                    viewState.goBack()
                }
                is Result.Failure -> viewState.showErrorMessage(result.error.errorToBundle())
            }
        }
    }

    private companion object {
        const val SNILS_LENGTH = 11
    }
}
