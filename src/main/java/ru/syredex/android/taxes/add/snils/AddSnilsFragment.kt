/*
 * A Moxy presenter from the app component handles this screen, where the user enters a SNILS
 * number with surname, name and patronymic. The presenter is built lazily and parses the fragment
 * arguments first. It then drives the screen back through the view methods: the loading dialog,
 * field errors, toasts, the registration block's visibility and opening the taxes screen.
 * onInitView must bind the lateinit views before any listener fires. Submitting by the button or
 * by the keyboard Done action clears the name errors and sends the SNILS text and a map of layout
 * id to entered text.
 */
package ru.syredex.android.taxes.add.snils

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.AboutDialog

class AddSnilsFragment : BaseFragment(R.layout.fragment_add_snils), AddSnilsView {

    private val presenter by moxyPresenter {
        App.appComponent.addSnilsPresenter().apply {
            // With no arguments set, the presenter still receives an empty bundle rather than
            // null.
            parseArguments(arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * All lateinit views are assigned only in bindViews, so reading any of them before onInitView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var imageView: View
    private lateinit var titleView: View
    private lateinit var subtitleView: View

    private lateinit var snilsLayout: TextInputLayout
    private lateinit var snilsHelpView: ImageView
    private lateinit var surnameLayout: TextInputLayout
    private lateinit var nameLayout: TextInputLayout
    private lateinit var patronymicLayout: TextInputLayout

    private lateinit var acceptButton: AppCompatButton
    private lateinit var registrationLayout: View

    private lateinit var skipView: AppCompatTextView
    private lateinit var offerView: AppCompatTextView

    override fun hideLoading() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun showPayloadMessage(payload: Bundle) {
        context?.let { context ->
            AppUtils.showToast(context, AppUtils.getMessage(payload, context))
        }
    }

    override fun clearSnilsError() {
        snilsLayout.error = null
    }

    /**
     * Keys are TextInputLayout view ids, matching the map built in submitForm. An id that is not
     * found, or a null view after destruction, is skipped without error.
     */
    override fun showValidationErrors(validationResult: Map<Int, String>) {
        validationResult.forEach { (id, errorMessage) ->
            val item = view?.findViewById<TextInputLayout>(id)
            item?.error = errorMessage
        }
    }

    override fun showAboutDialog() {
        AboutDialog.newInstance(AboutDialog.AboutType.SNILS).show(parentFragmentManager, null)
    }

    override fun hideKeyboard() {
        // Both context and view are required; when the fragment is detached or its view is gone,
        // the call does nothing.
        val ctx = context
        val v = view
        if (ctx != null && v != null) {
            AppUtils.hideKeyboard(ctx, v)
        }
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    /**
     * Binding comes first because setupSnilsInput, applyArgumentsVisibility and setupOffer all
     * dereference the bound lateinit views.
     */
    override fun onInitView(view: View): Unit = with(view) {
        bindViews(this)

        toolbar.setNavigationOnClickListener(::onNavigateBack)
        setupSnilsInput()
        snilsHelpView.setOnClickListener(::onSnilsHelpClicked)
        acceptButton.setOnClickListener(::onAcceptClicked)

        applyArgumentsVisibility()
        setupOffer()
    }

    override fun openTaxesWithNumber(number: String) {
        // Opens MainActivity on the "tag_taxes" destination and passes the added number under
        // "extra_added_doc_number". Nothing happens if the fragment has no context.
        context?.let { context ->
            val intent = MainActivity.createIntent(context, "tag_taxes")
            intent.putExtra("extra_added_doc_number", number)
            startActivity(intent)
        }
    }

    override fun setRegistrationVisible(isShow: Boolean) {
        registrationLayout.isVisible = isShow
    }

    override fun showSnilsError(errorRes: Int) {
        snilsLayout.error = getString(errorRes)
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.app_toolbar)
        imageView = view.findViewById(R.id.ivImage)
        titleView = view.findViewById(R.id.tvTitle)
        subtitleView = view.findViewById(R.id.tvSubtitle)
        snilsLayout = view.findViewById(R.id.tilSnils)
        snilsHelpView = view.findViewById(R.id.ivSnilsHelp)
        surnameLayout = view.findViewById(R.id.tilSurname)
        nameLayout = view.findViewById(R.id.tilName)
        patronymicLayout = view.findViewById(R.id.tilPatronymic)
        acceptButton = view.findViewById(R.id.btnAccept)
        registrationLayout = view.findViewById(R.id.llRegistration)
        skipView = view.findViewById(R.id.tvSkip)
        offerView = view.findViewById(R.id.tvOffer)
    }

    private fun applyArgumentsVisibility() {
        // The flag is set by newInstance. It defaults to false when arguments or the key are
        // missing, leaving the layout's default visibility untouched.
        val isFromTaxDocs = arguments?.getBoolean("argument_is_from_tax_docs", false) ?: false
        if (isFromTaxDocs) {
            toolbar.isVisible = false
            imageView.isVisible = false
            titleView.isVisible = false
            subtitleView.isVisible = true
        }
    }

    private fun setupOffer() {
        skipView.setOnClickListener(::onSkipClicked)

        val offerText = getString(R.string.registration_offer_inn)
        val spannableText = getString(R.string.registration_offer_span)
        // Only the spannable part of the offer text is clickable. Tapping it opens the offer
        // document, provided the fragment is still attached to an activity.
        AppUtils.setClickableSpan(offerView, offerText, spannableText) {
            activity?.let { activity ->
                val intent = DocumentActivity.createIntent(
                    activity,
                    getString(R.string.registration_offer_title),
                    DocumentActivity.DocumentType.OFFER
                )
                startActivity(intent)
            }
        }
    }

    private fun setupSnilsInput() {
        // SNILS format: XXX-XXX-XXX XX
        AppUtils.setMask(snilsLayout, "[000]-[000]-[000] [00]")

        // Every edit of the SNILS field notifies the presenter whatever the content, so an
        // 11-digit entry 12345678901 shown as 123-456-789 01 triggers one call per keystroke.
        snilsLayout.editText?.let {
            TextWatcherHelper.addTextChangedListener(it) { _, _, _, _ ->
                presenter.onSnilsChanged()
            }
        }

        patronymicLayout.editText?.also {
            // The patronymic field is last, so its Done key doubles as submit.
            it.imeOptions = EditorInfo.IME_ACTION_DONE

            it.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submitForm()
                        // Only IME_ACTION_DONE is consumed. Any other action returns false, so the
                        // system's default handling still runs.
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun submitForm() {
        // Only the three name fields are cleared here. The SNILS error is set and cleared by the
        // presenter through showSnilsError and clearSnilsError.
        AppUtils.clearError(surnameLayout)
        AppUtils.clearError(nameLayout)
        AppUtils.clearError(patronymicLayout)

        // Field values are keyed by their layout ids, so any errors the presenter returns can be
        // shown on the right field by showValidationErrors.
        presenter.onAcceptClick(
            snils = AppUtils.getInputText(snilsLayout),
            fields = mapOf(
                surnameLayout.id to AppUtils.getInputText(surnameLayout),
                nameLayout.id to AppUtils.getInputText(nameLayout),
                patronymicLayout.id to AppUtils.getInputText(patronymicLayout)
            )
        )
    }

    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun onSnilsHelpClicked(view: View) {
        presenter.onSnilsHelpClick()
    }

    private fun onAcceptClicked(view: View) {
        submitForm()
    }

    private fun onSkipClicked(view: View) {
        // Skipping bypasses the presenter. It posts a result under "request_key_tax_docs" to the
        // parent fragment manager, and only a listener registered there for that key receives it.
        parentFragmentManager.setFragmentResult(
            "request_key_tax_docs",
            bundleOf("request_arg_child_skip_registration_click" to true)
        )
    }

    companion object Factory {

        fun newInstance(isFromTaxDocs: Boolean): AddSnilsFragment {
            val fragment = AddSnilsFragment()
            // This argument is read by applyArgumentsVisibility to hide the toolbar, image and
            // title when the screen is embedded from tax documents.
            fragment.arguments = bundleOf("argument_is_from_tax_docs" to isFromTaxDocs)
            return fragment
        }
    }
}
