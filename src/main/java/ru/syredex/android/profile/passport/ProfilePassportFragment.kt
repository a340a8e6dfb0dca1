/*
 * Passport editing screen that acts as a Moxy view: the presenter is built from the app component
 * and given the fragment's arguments, and every user action is passed to it. Save, the toolbar
 * menu and the keyboard Done action all reach the presenter; it then calls back submitForm, which
 * trims the name fields and sends a map of layout id to entered text to onSubmit. Validation
 * errors come back keyed by the same layout ids and are set on the matching fields, where text
 * watchers clear them as soon as the user edits. Loading, errors, the confirmation dialog and
 * closing the screen are also driven by presenter calls.
 */
package ru.syredex.android.profile.passport

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.DateFormatter
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.common.utils.afterTextChanged
import unnamed.applyMask
import unnamed.getErrorMessage
import unnamed.getInputText
import unnamed.hideKeyboard
import unnamed.hideSoftKeyboard
import ru.syredex.android.common.utils.setErrorVisible
import unnamed.setInputText
import unnamed.showToastMessage
import ru.syredex.android.common.utils.setupNameInput
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.entities.Passport

class ProfilePassportFragment : BaseFragment(
    R.layout.fragment_profile_passport
), ProfilePassportView {

    /**
     * Created lazily by moxyPresenter; when the fragment has no arguments, Bundle.EMPTY is passed
     * so setArguments never receives null.
     */
    private val presenter by moxyPresenter {
        App.getComponent().getProfilePassportPresenter().apply {
            setArguments(this@ProfilePassportFragment.arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * These lateinit fields are assigned only in bindViews, so bindViews must run before any other
     * method touches them.
     */
    private lateinit var surnameLayout: TextInputLayout
    private lateinit var nameLayout: TextInputLayout
    private lateinit var patronymicLayout: TextInputLayout
    private lateinit var birthDateLayout: TextInputLayout
    private lateinit var passportNumberLayout: TextInputLayout
    private lateinit var saveButton: AppCompatButton

    companion object {

        /**
         * Создает новый фрагмент с аргументами.
         */
        fun create(id: Long): ProfilePassportFragment {
            // The id is stored under "argument_id", and the presenter receives this bundle through
            // setArguments.
            return ProfilePassportFragment().apply {
                arguments = bundleOf("argument_id" to id)
            }
        }
    }

    /**
     * bindViews runs first because the toolbar setup, input setup and save listener below all use
     * the bound fields.
     */
    override fun onInitView(view: View): Unit = with(view) {
        bindViews(this)
        with(findViewById<Toolbar>(R.id.app_toolbar)) {
            title = context.getString(R.string.profile_passport_title_edit)
            setNavigationOnClickListener { onNavigationClick(it) }
            inflateMenu(R.menu.menu_profile_edit)
            // Any menu item, whichever it is, goes to the same presenter call.
            setOnMenuItemClickListener { onMenuItemClick(it) }
        }

        setupInputs()
        setupTextWatchers()

        saveButton.setOnClickListener { onSaveClick(it) }
    }

    /**
     * Настройка полей ввода.
     */
    private fun setupInputs() {
        surnameLayout.editText?.let { it.setupNameInput() }
        nameLayout.editText?.let { it.setupNameInput() }
        patronymicLayout.editText?.let { it.setupNameInput() }

        // The birth date mask uses the same dot-separated layout as the "dd.MM.yyyy" format used
        // in showPassport.
        birthDateLayout.applyMask("[00].[00].[0000]")
        passportNumberLayout.applyMask("[0000] [000000]")

        // Only the passport number field handles the keyboard action, so Done on the last field
        // behaves like the save button.
        passportNumberLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
    }

    /**
     * Настройка наблюдателей за полями ввода для сброса ошибок.
     */
    private fun setupTextWatchers() {
        // Each watcher hides the field's error once its text changes, so an error shown by
        // showValidationErrors disappears as soon as the user edits.
        surnameLayout.afterTextChanged { _, _, _, _ -> surnameLayout.setErrorVisible(false) }
        nameLayout.afterTextChanged { _, _, _, _ -> nameLayout.setErrorVisible(false) }
        patronymicLayout.afterTextChanged { _, _, _, _ -> patronymicLayout.setErrorVisible(false) }
        birthDateLayout.setupBirthDateField()
        passportNumberLayout.afterTextChanged { _, _, _, _ ->
            passportNumberLayout.setErrorVisible(false)
        }
    }

    /**
     * Настройка обработчика получения/потери фокуса в поле ввода даты рождения.
     */
    private fun TextInputLayout.setupBirthDateField() {
        editText?.apply {
            TextWatcherHelper.addTextChangedListener(this) { _, _, _, _ ->
                this@setupBirthDateField.setErrorVisible(false)
            }

            // The listener already set on the EditText is kept and called after the new one, so it
            // is chained rather than replaced.
            val originalFocusListener = onFocusChangeListener
            onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                (view as EditText).hint = if (hasFocus) {
                    getString(R.string.search_inn_date_hint)
                } else {
                    ""
                }
                originalFocusListener?.onFocusChange(view, hasFocus)
            }

            // Gaining and then losing focus runs the new listener twice, so the field starts
            // unfocused with an empty hint.
            requestFocus()
            clearFocus()
        }
    }

    private fun bindViews(view: View) {
        with(view) {
            surnameLayout = findViewById(R.id.tilSurname)
            nameLayout = findViewById(R.id.tilName)
            patronymicLayout = findViewById(R.id.tilPatronymic)
            birthDateLayout = findViewById(R.id.tilBirthDate)
            passportNumberLayout = findViewById(R.id.tilPassportNumber)
            saveButton = findViewById(R.id.btnSave)
        }
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        closeScreen()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMenuItemClick(item: MenuItem): Boolean {
        presenter.onMenuItemClick()
        return true
    }

    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onSaveClick()
    }

    /**
     * Both context and view can be null while the fragment is detached; in that case nothing
     * happens.
     */
    override fun hideKeyboard() {
        context?.let { ctx ->
            view?.let { ctx.hideKeyboard(it) }
        }
    }

    override fun showPassportDialog(passportNumber: String) {
        context?.let {
            // Yes forwards to the presenter through onPassportDialogConfirmed; No has no listener
            // and only dismisses the dialog.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.profile_dialog_title)
                .setMessage(getString(R.string.profile_passport_dialog_message, passportNumber))
                .setPositiveButton(R.string.app_yes, this::onPassportDialogConfirmed)
                .setNegativeButton(R.string.app_no, null)
                .create()
                .show()
        }
    }

    /**
     * Обработчик действий с клавиатуры.
     * @param actionId Идентификатор действия.
     * @return Флаг обработки действия.
     */
    private fun onEditorAction(actionId: Int): Boolean {
        // Only IME_ACTION_DONE is consumed; returning false for any other action lets the default
        // handling run.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> { presenter.onSaveClick(); true }
            else -> false
        }
    }

    /**
     * Обработчик нажатия на кнопку в диалоге подтверждения.
     * @param _dialog Диалог.
     * @param _which Кнопка нажатая в диалоге.
     */
    private fun onPassportDialogConfirmed(
        @Suppress("UNUSED_PARAMETER") _dialog: DialogInterface?,
        @Suppress("UNUSED_PARAMETER") _which: Int) {
        presenter.onPassportDialogConfirmed()
    }

    /**
     * Keys are the layout view ids that submitForm uses as form keys. A null value clears that
     * field's error, and an id not found in the view is skipped.
     */
    override fun showValidationErrors(validationResult: Map<Int, String?>) {
        validationResult.forEach { (key, value) ->
            val textInputLayout = view?.findViewById<TextInputLayout>(key)
            textInputLayout?.error = value
        }
    }

    /**
     * Only the three name fields are trimmed; the masked birth date and passport number are read
     * as they are.
     */
    override fun submitForm() {
        trimText(layout = surnameLayout)
        trimText(layout = nameLayout)
        trimText(layout = patronymicLayout)

        // Each value is keyed by its layout's view id, so the presenter can report errors back
        // against the same ids.
        val form = mapOf(
            surnameLayout.id to surnameLayout.getInputText(),
            nameLayout.id to nameLayout.getInputText(),
            patronymicLayout.id to patronymicLayout.getInputText(),
            birthDateLayout.id to birthDateLayout.getInputText(),
            passportNumberLayout.id to passportNumberLayout.getInputText()
        )

        presenter.onSubmit(form)
    }

    /**
     * Удаляет пробельные символы в начале и в конце
     * строки ввода в поле [layout].
     * @param layout Поле ввода.
     */
    private fun trimText(layout: TextInputLayout) {
        val text = layout.editText?.text?.toString()
        // Null text becomes an empty string, and "  abc " becomes "abc". Calling setText fires the
        // field's text watcher, which also hides that field's error.
        layout.editText?.setText(text?.trim() ?: "")
    }

    override fun closeScreen() {
        // The keyboard is hidden first, then the back press leaves the screen; nothing runs if the
        // fragment has no activity.
        activity?.apply { hideSoftKeyboard(); onBackPressed() }
    }

    override fun showPassport(passport: Passport) {
        surnameLayout.setInputText(passport.surname)
        nameLayout.setInputText(passport.name)
        patronymicLayout.setInputText(passport.patronymic)
        // The birth date is turned into text in the same dd.MM.yyyy layout that the input mask
        // expects.
        birthDateLayout.setInputText(DateFormatter.format(passport.birthDate, "dd.MM.yyyy"))
        passportNumberLayout.setInputText(passport.number)
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(childFragmentManager)
    }

    override fun showError(payload: Bundle) {
        // The loading dialog is hidden before the toast appears, so an error cannot leave the
        // loader open.
        LoadingDialog.hide(childFragmentManager)
        context?.let { it.showToastMessage(payload.getErrorMessage(it)) }
    }
}
