/*
 * Shows and edits a SNILS number together with surname, name and patronymic, and links the view to
 * ProfileSnilsPresenter through ProfileDocumentsView callbacks. onCreate cross-links the promo
 * presenter and the main presenter. createBinding then builds SnilsBinding, and onViewCreated
 * attaches the toolbar actions, the input mask, the text watchers and the submit handlers.
 * Submitting trims the name fields, checks both the SNILS and the names, and saves only when the
 * SNILS check finds no error. The presenter drives the screen back through callbacks that set
 * field errors, fill the fields, list related documents and show dialogs.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.snils.ProfileSnilsPresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class ProfileSnilsFragment : BaseMvpFragment2(), ProfileDocumentsView {

    private val presenter by moxyPresenter { ProfileSnilsPresenter() }
    private val promoDataPresenter by moxyPresenter { PromoDataPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The promo presenter gets presenter as its promoDataReceiver, and presenter gets the
        // promo presenter as its promoBannersProducer; both links are set in onCreate, before any
        // view exists.
        promoDataPresenter.apply {
            promoDataReceiver = presenter
            presenter.promoBannersProducer = this
        }
    }

    // Resolves the layout's child views; throws if a required one is missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131558585, container, false)
        // missingId is set before each lookup, so when a lookup returns null the run block ends
        // and the exception below names exactly the view that failed.
        var missingId = 2131362034
        run {
            val submitButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = 2131362232
            // This EditText and the TextView at the end are only checked for presence and are not
            // stored in SnilsBinding.
            ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131362378
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The same Toolbar is passed as both arguments of ToolbarBinding.
            val toolbar = toolbarView as Toolbar
            val toolbarBinding = ToolbarBinding(toolbar, toolbar)
            missingId = 2131362536
            val secondaryAction = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362609
            val documentsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131362616
            val includedView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val includedLayout = FullNameLayoutBinding.bind(includedView)
            missingId = 2131363068
            val snilsInput = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = 2131363197
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Returning here leaves createBinding directly, so the throw below is reached only
            // when some lookup returned null.
            return SnilsBinding(
                view as LinearLayout,
                submitButton,
                toolbarBinding,
                secondaryAction,
                documentsContainer,
                includedLayout,
                snilsInput
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View) {
        // The cast assumes binding is the SnilsBinding from createBinding, and each method below
        // that touches fields repeats it.
        val vb = binding as SnilsBinding

        vb.toolbarBinding.toolbar.apply {
            title = context.getString(R.string.snils_title)
            // When the fragment has no activity, the navigation click does nothing.
            setNavigationOnClickListener { activity?.supportFinishAfterTransition() }
            inflateMenu(R.menu.history_fragment_toolbar)
            setOnMenuItemClickListener(SnilsMenuHandler(this@ProfileSnilsFragment))
        }

        // The mask string has eleven digit slots, grouped 3, 3, 3 and 2.
        AppUtils.attachValidator(vb.snilsInput, "[000]-[000]-[000] [00]")
        vb.snilsInput.editText?.let { editText ->
            editText.addTextChangedListener(EditTextWatcher(editText, SnilsTextChangeListener(this)))
        }
        vb.includedLayout.apply {
            listOf(surnameLayout, nameLayout, patronymicLayout)
                .forEach { it.editText?.addTextChangedListener(MultiSpaceCollapseWatcher()) }
            // Only the patronymic field, the last of the three, gets the Done action; it submits
            // the same way as the button, and returning true consumes the event.
            patronymicLayout.editText?.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener { _, _, _ ->
                    submitSnils()
                    true
                }
            }
        }

        vb.submitButton.setOnClickListener { submitSnils() }
        vb.secondaryAction.setOnClickListener { navigateToFns() }

        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    private fun navigateToFns() {
        val closeButton = SimpleScreenGuide.Button(resId(R.string.close_snils), SimpleScreenGuide.Button.COLOR_PRIMARY)

        val screenGuide = SimpleScreenGuide(
            resId(R.string.hint_snils_fns),
            resId(R.string.action_snils_remember),
            closeButton,
            navigatePlayMarketLink = true
        )
        startActivity(SimpleScreenGuideActivity.forIntent(requireContext(), screenGuide))
    }

    // Checks the SNILS and full-name fields and saves them when valid.
    private fun submitSnils() {
        val vb = binding as SnilsBinding

        // The name fields pass through trimInputText before their text is read, so the map below
        // holds the processed text.
        vb.includedLayout.apply {
            surnameLayout.trimInputText()
            nameLayout.trimInputText()
            patronymicLayout.trimInputText()
        }

        val snils = vb.snilsInput.getTextOrEmpty()
        // The map is keyed by each TextInputLayout's view id, so showDictionary can put each error
        // back on the field it belongs to.
        val fullName = mapOf(
            vb.includedLayout.surnameLayout.id to vb.includedLayout.surnameLayout.getTextOrEmpty(),
            vb.includedLayout.nameLayout.id to vb.includedLayout.nameLayout.getTextOrEmpty(),
            vb.includedLayout.patronymicLayout.id to vb.includedLayout.patronymicLayout.getTextOrEmpty()
        )

        // Going through viewState lets Moxy forward the call to this fragment's showLoading, which
        // hides the keyboard.
        presenter.viewState.showLoading()
        // A SNILS error is shown at once but the name fields are still validated, so all errors
        // appear together; the save lambda checks snilsError, so nothing is saved while the SNILS
        // is invalid.
        val snilsError = presenter.snilsValidator.validate(2131952335, snils)
        snilsError?.let { presenter.viewState.showStatus(it) }
        validateFields(
            presenter.fullNameValidator,
            fullName,
            2131952335,
            { errors -> presenter.viewState.showDictionary(errors) },
            { if (snilsError == null) presenter.saveSnils(snils, fullName) }
        )
    }

    override fun showDocuments(documents: List<PersonalDocument>) {
        val vb = binding as SnilsBinding
        // Clearing first keeps repeated calls from stacking rows, and an empty list hides the
        // container entirely.
        vb.documentsContainer.apply {
            removeAllViews()

            if (documents.isEmpty()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                addModules(this, documents) { passport, position ->
                    AppUtils.navigateToDocument(passport, position, this@ProfileSnilsFragment)
                }
            }
        }
    }

    /**
     * Only hides the keyboard, and needs both a view and a context, so it does nothing once the
     * fragment is detached.
     */
    override fun showLoading() {
        val view = view
        context?.let { context ->
            view?.let { AppUtils.hideKeyboardFor(context, it) }
        }
    }

    /**
     * Clears the error that showStatus places on the SNILS field.
     */
    override fun hideLoading() {
        val vb = binding as SnilsBinding
        vb.snilsInput.error = null
    }

    override fun showStatus(message: Int) {
        val vb = binding as SnilsBinding
        vb.snilsInput.error = getString(message)
    }

    override fun showMessage(dialogArguments: UrlArgs, requestTag: String) {
        val captchaFragment = WebViewCaptchaFragment.getInstance(dialogArguments, requestTag)
        captchaFragment.show(childFragmentManager, null)
    }

    /**
     * dismissAllowingStateLoss does not throw after state has been saved, and a missing tag means
     * there is nothing to dismiss.
     */
    override fun showError(bundle: Bundle) {
        childFragmentManager
            .findFragmentByTag("LoadingDialog")
            ?.let { (it as LoadingDialogFragment).dismissAllowingStateLoss() }

        context?.let { context ->
            AppUtils.showToastMessage(
                context,
                AppUtils.getErrorMessage(context, bundle)
            )
        }
    }

    override fun showLoading4() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    override fun hideLoading2() {
        childFragmentManager
            .findFragmentByTag("LoadingDialog")
            ?.let { (it as LoadingDialogFragment).dismissAllowingStateLoss() }
    }

    /**
     * Each key is a view id looked up under the fragment's root view, and ids with no match are
     * skipped.
     */
    override fun showDictionary(map: Map<Int, String>) {
        map.forEach { (id, error) ->
            view?.findViewById<TextInputLayout>(id)?.error = error
        }
    }

    /**
     * The number is always written, but each name part only when it is non-null, so a field keeps
     * its current text when the record lacks that part.
     */
    override fun showSnils(snils: Snils) {
        val vb = binding as SnilsBinding
        val includedLayoutVb = vb.includedLayout

        vb.snilsInput.setTextWithoutHintAnimation(snils.number)

        snils.surname?.let {
            includedLayoutVb.surnameLayout.setTextWithoutHintAnimation(it)
        }

        snils.name?.let {
            includedLayoutVb.nameLayout.setTextWithoutHintAnimation(it)
        }

        snils.patronymic?.let {
            includedLayoutVb.patronymicLayout.setTextWithoutHintAnimation(it)
        }
    }

    override fun showError(message: String) {
        val context = requireContext()

        // The dialog's callback reruns presenter.loadData, and create returns a nullable Dialog,
        // so nothing appears when it returns null.
        val dialog: Dialog? = AlertDialogBuilder(context, ProfileSection.SNILS, null) { presenter.loadData() }.create()
        dialog?.show()
    }
}
