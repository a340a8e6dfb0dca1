/*
 * Shows the INN entry screen and passes each user action to a Moxy presenter, which answers
 * through the AddInnView methods to show errors, loading, dialogs or navigation. Input goes from
 * the text field, the keyboard Done key and the Add button into the presenter. Results leave
 * either as new activities or as fragment results under "request_key_tax_docs" for a hosting
 * screen. The help dialog reports back through a fragment result that this screen listens for and
 * hands to the presenter.
 */
package ru.syredex.android.taxes.add.inn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.AppUtils
import ru.syredex.android.common.utils.TextWatcherHelper.Companion.addTextChangedListener
import ru.syredex.android.common.utils.setClickableSpan
import unnamed.getInputText
import ru.syredex.android.databinding.FragmentAddInnBinding
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import unnamed.DocumentType as TaxDocType

class AddInnFragment : BaseFragment(R.layout.fragment_add_inn), AddInnView {
    
    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if a view method
     * runs outside that window.
     */
    private var _binding: FragmentAddInnBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily through Moxy; it receives the fragment arguments, or an empty bundle when none
     * were set.
     */
    private val presenter by moxyPresenter {
        App.appComponent.addInnPresenter().apply {
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddInnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInitView(view: View): Unit = with(view) {
        binding.appToolbar.appToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        
        // Each edit is reported without the text; the presenter only receives the value on Done or
        // Add.
        binding.tilInn.editText?.addTextChangedListener { _, _, _, _ -> presenter.onInnChanged() }
        // Done on the keyboard submits the same way as the Add button; returning true consumes the
        // action, while other actions return false and keep their default handling.
        binding.tilInn.editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onInnEntered(binding.tilInn.getInputText())
                true
            } else {
                false
            }
        }

        // AddInnHelpDialog is shown on this same parentFragmentManager and posts this key there;
        // tying the listener to this fragment's lifecycle means the result is delivered only while
        // this screen is started.
        parentFragmentManager.setFragmentResultListener("request_inn_key_help_open_passport", this) { key, result ->
            presenter.onFragmentResult(key, result)
        }

        binding.btnHelp.setOnClickListener { presenter.onHelpClick() }
        binding.btnAdd.setOnClickListener { presenter.onInnEntered(binding.tilInn.getInputText()) }

        // When embedded in the tax-docs flow, the toolbar, image and title are hidden and the
        // subtitle is shown instead.
        if (arguments?.getBoolean("argument_is_from_tax_docs", false) == true) {
            binding.appToolbar.appToolbar.isVisible = false
            binding.ivImage.isVisible = false
            binding.tvTitle.isVisible = false
            binding.tvSubtitle.isVisible = true
        }

        // Skip is not handled here; it is posted to the hosting screen under
        // "request_key_tax_docs", each action with its own boolean flag.
        binding.llTaxRegistration.btnSkip.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "request_key_tax_docs",
                bundleOf("request_arg_child_skip_registration_click" to true)
            )
        }

        // Only the span part of the offer text is clickable; it opens the offer document and does
        // nothing once the fragment is detached.
        binding.llTaxRegistration.tvOffer.setClickableSpan(
            getString(R.string.registration_offer_inn),
            getString(R.string.registration_offer_span),
        ) {
            activity?.let {
                val title = getString(R.string.registration_offer_title)
                startActivity(DocumentActivity.createIntent(it, title, DocumentActivity.DocumentType.OFFER))
            }
        }
    }

    /**
     * Dropping the binding first means the fragment, which can outlive its view, keeps no
     * reference to the destroyed views.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showInnError(errorRes: Int) {
        binding.tilInn.error = getString(errorRes)
    }

    override fun clearInnError() {
        binding.tilInn.error = null
    }

    /**
     * Opens the passport step of the tax-docs flow and then finishes the current activity; if the
     * fragment is already detached it returns before starting anything.
     */
    override fun openTaxDocs() {
        AddTaxDocsActivity.createIntent(
            context = activity ?: return,
            taxDocType = TaxDocType.PASSPORT
        ).also(::startActivity)
            .also { activity?.finish() }

    }

    override fun showHelpDialog() {
        AddInnHelpDialog().show(parentFragmentManager, null)
    }

    /**
     * Skipped silently when there is no context or view.
     */
    override fun hideKeyboard() {
        AppUtils.hideKeyboard(context ?: return, view ?: return)
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun notifyAcceptClicked() {
        parentFragmentManager.setFragmentResult(
            "request_key_tax_docs",
            bundleOf("request_arg_child_accept_click" to true)
        )
    }

    override fun notifyHelpOpenPassport() {
        parentFragmentManager.setFragmentResult(
            "request_key_tax_docs",
            bundleOf("request_arg_help_open_passport" to true)
        )
    }

    /**
     * Opens the main screen on the taxes tab with the added document number as an extra; does
     * nothing without a context.
     */
    override fun openTaxesWithDocNumber(docNumber: String) {
        context
            ?.let { MainActivity.createIntent(it, "tag_taxes") }
            ?.apply { putExtra("extra_added_doc_number", docNumber) }
            ?.also(::startActivity)
    }

    override fun setRegistrationVisible(isShow: Boolean) {
        binding.llTaxRegistration.llRegistration.isVisible = isShow
    }

    /**
     * Builds and posts a system notification from the presenter's bundle; nothing is shown when
     * detached.
     */
    override fun showMessage(messageBundle: Bundle) {
        context?.let { AppUtils.showNotification(it, AppUtils.buildNotification(messageBundle, it)) }
    }

    companion object {

        fun newInstance(isFromTaxDocs: Boolean): AddInnFragment = AddInnFragment().apply {
            arguments = bundleOf("argument_is_from_tax_docs" to isFromTaxDocs)
        }
    }
}
