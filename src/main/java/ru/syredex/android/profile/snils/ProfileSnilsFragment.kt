/*
 * Drives a screen for editing a SNILS record: a masked number plus surname, name and patronymic,
 * with every user action forwarded to a Moxy presenter. The presenter is created lazily from the
 * fragment arguments. It then calls back through the ProfileSnilsView methods to fill the form,
 * show field errors, dialogs and loading, and navigate back. Validation errors come back as a map
 * keyed by view id, so the ids sent from submitForm must be the ids of the layouts that
 * showValidationErrors looks up.
 */
package ru.syredex.android.profile.snils

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.TextWatcherHelper
import unnamed.applyMask
import unnamed.getErrorMessage
import unnamed.getInputText
import unnamed.hideKeyboard
import unnamed.hideSoftKeyboard
import ru.syredex.android.common.utils.resetError
import unnamed.setText
import unnamed.showToastMessage
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.profile.AboutDialog.AboutType
import ru.syredex.android.profile.entities.Snils

class ProfileSnilsFragment : BaseFragment(R.layout.fragment_profile_snils), ProfileSnilsView {
    /**
     * Built once from the app component and initialised with the fragment arguments, or an empty
     * bundle when none were set, so init never gets null.
     */
    private val presenter by moxyPresenter {
        App.appComponent.getProfileSnilsPresenter()
                .apply { init(arguments ?: Bundle.EMPTY) }
    }

    private lateinit var tilSnils: TextInputLayout
    private lateinit var ivSnilsHelp: View
    private lateinit var tilSurname: TextInputLayout
    private lateinit var tilName: TextInputLayout
    private lateinit var tilPatronymic: TextInputLayout
    private lateinit var btnSave: AppCompatButton

    /**
     * initViews must run first: setupValidation and the click listeners read the lateinit fields,
     * and reading them earlier throws.
     */
    override fun onInitView(view: View): Unit = with(view) {
        initViews()

        findViewById<Toolbar>(R.id.app_toolbar).run {
            title = context.getString(R.string.profile_snils_title_edit)
            setNavigationOnClickListener { goBack() }

            inflateMenu(R.menu.menu_profile_edit)
            // Returning true marks every menu click as handled, and the presenter is not told
            // which item was chosen.
            setOnMenuItemClickListener {
                presenter.onMenuItemClick()
                true
            }
        }

        setupValidation()

        ivSnilsHelp.setOnClickListener { presenter.onHelpClick() }
        btnSave.setOnClickListener { submitForm() }
    }

    private fun View.initViews() {
        tilSnils = findViewById(R.id.tilSnils)
        ivSnilsHelp = findViewById(R.id.ivSnilsHelp)
        tilSurname = findViewById(R.id.tilSurname)
        tilName = findViewById(R.id.tilName)
        tilPatronymic = findViewById(R.id.tilPatronymic)
        btnSave = findViewById(R.id.btnSave)
    }

    private fun setupValidation() {
        // SNILS format: XXX-XXX-XXX XX
        tilSnils.applyMask("[000]-[000]-[000] [00]")
        // Every edit of the SNILS text notifies the presenter, which can then clear the SNILS
        // error through clearError.
        tilSnils.editText?.let {
            TextWatcherHelper.addTextChangedListener(it) { _, _, _, _ -> presenter.onSnilsTextChanged() }
        }

        tilPatronymic.editText?.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Only the Done action submits and is consumed; other actions return false and keep
            // their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                val isDone = actionId == EditorInfo.IME_ACTION_DONE
                if (isDone) submitForm()
                isDone
            }
        }
    }

    private fun submitForm() {
        // Only the three name fields are reset here; the SNILS error is cleared elsewhere, through
        // clearError.
        tilSurname.resetError()
        tilName.resetError()
        tilPatronymic.resetError()

        // Each name field is sent keyed by its view id, for example tilName.id mapped to its text,
        // so a returned error for that id lands on the same layout.
        presenter.onSaveClick(
                tilSnils.getInputText(),
                mapOf(tilSurname.id to tilSurname.getInputText(),
                        tilName.id to tilName.getInputText(),
                        tilPatronymic.id to tilPatronymic.getInputText())
        )
    }

    override fun goBack() {
        activity?.hideSoftKeyboard()
        activity?.onBackPressed()
    }

    override fun clearError() {
        tilSnils.error = null
    }

    override fun showHelpDialog() {
        AboutDialog.newInstance(AboutType.SNILS).show(parentFragmentManager, null)
    }

    override fun hideKeyboard() {
        context?.let { context -> view?.let { context.hideKeyboard(it) } }
    }

    override fun showSnilsError(@StringRes errorRes: Int) {
        tilSnils.error = getString(errorRes)
    }

    override fun showConfirmDialog(snilsNumber: String) {
        context?.run {
            MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.profile_dialog_title)
                    .setMessage(getString(R.string.profile_snils_dialog_message, snilsNumber))
                    .setPositiveButton(R.string.app_yes) { _, _ -> presenter.onConfirmClick() }
                    .setNegativeButton(R.string.app_no, null)
                    .create().show()
        }
    }

    override fun showValidationErrors(validationResult: Map<Int, String>) {
        // An id missing from the layout, or a destroyed view, is skipped by the safe calls instead
        // of throwing.
        validationResult.forEach { (viewId, errorMessage) ->
            view?.findViewById<TextInputLayout>(viewId)?.error = errorMessage
        }
    }

    override fun showLoading() = LoadingDialog.show(childFragmentManager)

    override fun hideLoading() = LoadingDialog.dismiss(childFragmentManager)

    override fun showErrorMessage(payload: Bundle) {
        // The loading dialog is dismissed first, so a failure never leaves it covering the toast.
        LoadingDialog.dismiss(childFragmentManager)
        context?.run { showToastMessage(payload.getErrorMessage(this)) }
    }

    /**
     * The number is always set, but a null name part leaves that field's current text unchanged.
     */
    override fun fillForm(snils: Snils) {
        tilSnils.setText(snils.number)

        snils.surname?.let { tilSurname.setText(it) }
        snils.name?.let { tilName.setText(it) }
        snils.patronymic?.let { tilPatronymic.setText(it) }
    }

    companion object {
        private const val ARG_ID = "argument_id"

        /**
         * The id is stored under ARG_ID in the arguments bundle that the presenter's init later
         * receives.
         */
        fun newInstance(argumentId: Long) = ProfileSnilsFragment().apply {
            arguments = bundleOf(ARG_ID to argumentId)
        }
    }
}
