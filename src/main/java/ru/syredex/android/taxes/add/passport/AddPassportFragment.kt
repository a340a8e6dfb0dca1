/*
 * A passport form that collects surname, name, patronymic, birth date and passport number and
 * hands them to AddPassportPresenter. onInitView binds the views, installs masks and
 * error-clearing watchers, and routes both the accept button and the keyboard Done action to
 * presenter.onAcceptClick. The AddPassportView overrides are the other half of the exchange:
 * validateInput sends the field texts keyed by layout id to presenter.validate,
 * showValidationErrors puts errors back on the layouts with those ids, and submitForm passes the
 * same texts to onFormSubmit. Outcomes go to the parent fragment as results under
 * "request_key_tax_docs", or start MainActivity.
 */
package ru.syredex.android.taxes.add.passport

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.common.utils.setClickableSpan
import ru.syredex.android.common.utils.setErrorVisible
import ru.syredex.android.common.utils.setupNameInput
import unnamed.addTextWatcher
import unnamed.applyMask
import unnamed.getErrorMessage
import unnamed.getInputText
import unnamed.hideKeyboard
import unnamed.showToastMessage
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity

class AddPassportFragment :
    BaseFragment(R.layout.fragment_add_passport),
    AddPassportView {

    private lateinit var toolbar: View
    private lateinit var imageView: View
    private lateinit var titleView: View
    private lateinit var subtitleView: View
    private lateinit var surnameLayout: TextInputLayout
    private lateinit var nameLayout: TextInputLayout
    private lateinit var patronymicLayout: TextInputLayout
    private lateinit var birthDateLayout: TextInputLayout
    private lateinit var passportNumberLayout: TextInputLayout
    private lateinit var acceptButton: AppCompatButton
    private lateinit var registrationLayout: View
    private lateinit var skipView: AppCompatTextView
    private lateinit var offerView: AppCompatTextView

    /**
     * The factory falls back to Bundle.EMPTY, so readArguments never receives null even when the
     * fragment was created without arguments.
     */
    private val presenter: AddPassportPresenter by moxyPresenter(
        factory = {
            App.appComponent.addPassportPresenter().apply { readArguments(arguments ?: Bundle.EMPTY) }
        }
    )

    /**
     * bindViews has to run first, because every later step reads lateinit fields, and reading one
     * before assignment throws UninitializedPropertyAccessException.
     */
    override fun onInitView(view: View): Unit = with(view) {
        bindViews(this)
        findViewById<Toolbar>(R.id.app_toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        setupInputFormats()
        setupTextWatchers()
        acceptButton.setOnClickListener {
            presenter.onAcceptClick()
        }
        hideViewsIfFromTaxDocs()
        setupOffer()
    }

    private fun bindViews(view: View) = with(view) {
        toolbar = findViewById(R.id.app_toolbar)
        imageView = findViewById(R.id.ivImage)
        titleView = findViewById(R.id.tvTitle)
        subtitleView = findViewById(R.id.tvSubtitle)
        surnameLayout = findViewById(R.id.tilSurname)
        nameLayout = findViewById(R.id.tilName)
        patronymicLayout = findViewById(R.id.tilPatronymic)
        birthDateLayout = findViewById(R.id.tilBirthDate)
        passportNumberLayout = findViewById(R.id.tilPassportNumber)
        acceptButton = findViewById(R.id.btnAccept)
        registrationLayout = findViewById(R.id.llRegistration)
        skipView = findViewById(R.id.tvSkip)
        offerView = findViewById(R.id.tvOffer)
    }

    private fun setupInputFormats() {
        surnameLayout.editText?.let { it.setupNameInput() }
        nameLayout.editText?.let { it.setupNameInput() }
        patronymicLayout.editText?.let { it.setupNameInput() }
        // Both masks accept digits only: a birth date comes out as two digits, dot, two digits,
        // dot, four digits, and a passport number as four digits, a space and six digits.
        birthDateLayout.applyMask("[00].[00].[0000]")
        passportNumberLayout.applyMask("[0000] [000000]")
        // Done on the last field behaves like the accept button. Returning true consumes the
        // action, and any other action returns false so the default handling still runs.
        passportNumberLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onAcceptClick()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Each watcher hides the field's error as soon as its text changes, so errors from the last
     * validation disappear while the user types. The birth date gets the same watcher through
     * setupFocusHint.
     */
    private fun setupTextWatchers() {
        surnameLayout.addTextWatcher { _, _, _, _ -> surnameLayout.setErrorVisible(false) }
        nameLayout.addTextWatcher { _, _, _, _ -> nameLayout.setErrorVisible(false) }
        patronymicLayout.addTextWatcher { _, _, _, _ -> patronymicLayout.setErrorVisible(false) }
        setupFocusHint(birthDateLayout)
        passportNumberLayout.addTextWatcher { _, _, _, _ -> passportNumberLayout.setErrorVisible(false) }
    }

    private fun setupFocusHint(layout: TextInputLayout) {
        layout.editText?.run {
            with(TextWatcherHelper) {
                this@run.addTextWatcher { _, _, _, _ -> layout.setErrorVisible(false) }
            }
            // The current focus listener is captured before it is replaced and is called from the
            // new one, so an existing listener keeps working. The hint is shown only while the
            // field is focused and is blank otherwise.
            onFocusChangeListener.let {
                setOnFocusChangeListener { view, hasFocus ->
                    (view as EditText).hint = if (hasFocus) getString(R.string.search_inn_date_hint) else ""
                    it?.onFocusChange(view, hasFocus)
                }
            }
            // Taking focus and releasing it at once makes the new listener run, leaving the field
            // in its unfocused state with an empty hint.
            requestFocus()
            clearFocus()
        }
    }

    private fun setupOffer() {
        skipView.setOnClickListener {
            // The parent learns of the skip only through this fragment result, and it has to
            // listen on the same request key.
            parentFragmentManager.setFragmentResult(
                "request_key_tax_docs",
                bundleOf("request_arg_child_skip_registration_click" to true)
            )
        }
        val offerText = getString(R.string.registration_offer_inn)
        val offerSpan = getString(R.string.registration_offer_span)
        // Only the span text inside offerText is clickable. Nothing opens if the fragment is no
        // longer attached to an activity.
        offerView.setClickableSpan(offerText, offerSpan) {
            activity?.let {
                val title = getString(R.string.registration_offer_title)
                startActivity(DocumentActivity.createIntent(it, title, DocumentActivity.DocumentType.OFFER))
            }
        }
    }

    override fun showMessage(payload: Bundle) {
        context?.let { it.showToastMessage(payload.getErrorMessage(it)) }
    }

    /**
     * Opens MainActivity with "tag_taxes" and puts the new document number in
     * "extra_added_doc_number". It does nothing while detached.
     */
    override fun onDocumentAdded(number: String) {
        context?.let {
            startActivity(MainActivity.createIntent(it, "tag_taxes").apply { putExtra("extra_added_doc_number", number) })
        }
    }

    private fun hideViewsIfFromTaxDocs() {
        // A missing argument or a false flag keeps the layout's own visibility. Only true hides
        // the toolbar, image and title and shows the subtitle.
        if (arguments?.getBoolean("argument_is_from_tax_docs", false) == true) {
            toolbar.visibility = View.GONE
            imageView.visibility = View.GONE
            titleView.visibility = View.GONE
            subtitleView.visibility = View.VISIBLE
        }
    }

    override fun setRegistrationVisible(isShow: Boolean) {
        registrationLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * If the field has no EditText, setText is skipped through the safe call, so the layout stays
     * unchanged.
     */
    private fun trimLayoutText(layout: TextInputLayout) {
        val text = layout.editText?.text?.toString()
        layout.editText?.setText(text?.trim() ?: "")
    }

    /**
     * The name fields are trimmed in place before they are read, so presenter.validate, and any
     * later submitForm, see " Ivan " as "Ivan". The map keys are layout ids so that errors can be
     * mapped back to the layouts.
     */
    override fun validateInput() {
        trimLayoutText(surnameLayout)
        trimLayoutText(nameLayout)
        trimLayoutText(patronymicLayout)
        val fields = mapOf(
            surnameLayout.id to surnameLayout.getInputText(),
            nameLayout.id to nameLayout.getInputText(),
            patronymicLayout.id to patronymicLayout.getInputText(),
            birthDateLayout.id to birthDateLayout.getInputText(),
            passportNumberLayout.id to passportNumberLayout.getInputText()
        )
        presenter.validate(fields)
    }

    /**
     * A view or id that cannot be found is skipped without an error. This method only sets errors;
     * clearing them is left to the text watchers.
     */
    override fun showValidationErrors(validationResult: Map<Int, String>) {
        validationResult.forEach { (fieldId, error) ->
            view?.findViewById<TextInputLayout>(fieldId)?.apply {
                setError(error)
            }
        }
    }

    /**
     * Reads the five fields again rather than reusing the map from validateInput, so it picks up
     * the trimmed names.
     */
    override fun submitForm() {
        presenter.onFormSubmit(
            surnameLayout.getInputText(),
            nameLayout.getInputText(),
            patronymicLayout.getInputText(),
            birthDateLayout.getInputText(),
            passportNumberLayout.getInputText()
        )
    }

    override fun hideKeyboard() {
        context?.let { ctx ->
            view?.let { ctx.hideKeyboard(it) }
        }
    }

    /**
     * The dialog is attached to childFragmentManager, so it belongs to this fragment.
     */
    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide(childFragmentManager)
    }

    /**
     * Uses the same request key as the skip link but a different bundle argument, so the parent
     * can tell accept from skip.
     */
    override fun sendAcceptResult() {
        parentFragmentManager.setFragmentResult(
            "request_key_tax_docs",
            bundleOf("request_arg_child_accept_click" to true)
        )
    }

    companion object {

        /**
         * The flag stored here is the one hideViewsIfFromTaxDocs reads when the views are set up.
         */
        fun newInstance(isFromTaxDocs: Boolean) =
            AddPassportFragment().apply {
                arguments = bundleOf("argument_is_from_tax_docs" to isFromTaxDocs)
            }
    }
}
