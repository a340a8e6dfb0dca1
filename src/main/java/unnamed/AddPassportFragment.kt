/*
 * Runs a form screen that collects a masked date and passport number, three plain text fields and
 * a checkbox. Every change in those inputs goes straight to AddPassportV1Presenter. Screen
 * arguments are read lazily from the fragment bundle through ArgsDelegate, and the presenter
 * factory hands them to the presenter. A submit, started by the keyboard action, the button or the
 * presenter, packs the two masked fields into a map keyed by layout view id. It then launches the
 * presenter's submit. The presenter answers through the view methods below, which set field
 * errors, toggle the loading dialog, show toasts or a captcha, or post a result to the parent
 * fragment manager.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import moxy.ktx.MoxyKtxDelegate
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter
import ru.syredex.android.common.app.App
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import ru.syredex.android.loading.LoadingDialog as LoadingDialogFragment2

class AddPassportFragment :
    BaseMvpFragment2<AddPassportBinding>(),
    AddPassportView,
    ScreenConfigView {

    /**
     * Kept as a field so setArgs can reach the delegate's owner fragment. Reading args before the
     * bundle holds MarketArgs under "args_key" throws from requireNotNull.
     */
    val argsDelegate = ArgsDelegate(this)

    private val args: Parcelable by argsDelegate

    /**
     * The factory reads args, so the arguments must already be in place when the presenter is
     * first created. The presenter is stored under the presenter class name plus ".presenter".
     */
    val presenterDelegate = MoxyKtxDelegate(mvpDelegate, AddPassportV1Presenter::class.java.name + ".presenter") {
        App.appComponent.addPassportV1Presenter().also { it.args = args as MarketArgs }
    }
    val presenter: AddPassportV1Presenter by presenterDelegate
    /**
     * The screen id is set before the presenter is handed back, so this presenter always works
     * with the add-tax-docs screen.
     */
    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter { App.appComponent.screenConfigPresenter().also { it.screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS } }

    override fun setupViews(view: View) {
        binding.appBar.toolbar.apply {
            // Only deeplink arrivals get a replacement navigation icon. Other sources keep the
            // toolbar's own icon.
            if ((args as MarketArgs).sourceFrom == MarketArgs.SourceType.DEEPLINK) {
                setNavigationIcon(2131230982)
            }

            // Going through the dispatcher lets any registered back callbacks run, instead of
            // popping the fragment directly.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            elevation = 0f
        }

        binding.apply {
            // The mask strings lay out the date as 2.2.4 groups and the passport as 4 and 6 groups
            // separated by a space.
            dateLayout.attachValidator("[00].[00].[0000]")
            passportLayout.apply {
                attachValidator("[0000] [000000]")
                // Returning true consumes the keyboard action after submitting, so the default
                // action does not also run.
                editText?.setOnEditorActionListener { _, _, _ ->
                    submitForm()
                    true
                }
            }
        }

        binding.apply {
            val dateEditText = dateLayout.editText
            if (dateEditText != null) {
                // Any edit of the date clears the error a failed validation left on dateLayout.
                dateEditText.addTextChangedListener(MaskedTextWatcher(dateEditText) { dateLayout.error = null })
                // Keep the listener installed by the mask and chain the screen's own handling after it
                val previousFocusListener = dateEditText.onFocusChangeListener
                dateEditText.setOnFocusChangeListener { focusedView, hasFocus ->
                    previousFocusListener?.onFocusChange(focusedView, hasFocus)
                    presenter.onDateFocusChanged(hasFocus)
                }
                // Focusing and then unfocusing fires the chained listener twice at setup. The
                // presenter receives onDateFocusChanged(true) and then onDateFocusChanged(false).
                dateEditText.requestFocus()
                dateEditText.clearFocus()
            }

            // Each watcher reports its field's view id together with the whole current text. The
            // presenter tells the three fields apart by that id.
            secondEditText.addTextChangedListener(AfterTextChangedWatcher { presenter.onValueChanged(secondEditText.id, secondEditText.text.toString()) })
            thirdEditText
                .addTextChangedListener(AfterTextChangedWatcher { presenter.onValueChanged(thirdEditText.id, thirdEditText.text.toString()) })
            firstEditText
                .addTextChangedListener(AfterTextChangedWatcher { presenter.onValueChanged(firstEditText.id, firstEditText.text.toString()) })
            checkBox.setOnCheckedChangeListener { _, checked -> presenter.onCheckedChanged(checked) }
        }
        binding.actionButton.setOnClickListener { submitForm() }

        // The listener is registered on childFragmentManager, the same manager that hosts the
        // captcha and loading dialogs.
        registerResultListener(presenter, childFragmentManager)
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order. Construction stops at the first lookup that returns null.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): AddPassportBinding {
        val view = layoutInflater.inflate(2131558510, viewGroup, false)
        // Always holds the id currently being looked up, so the exception below names the first
        // missing view.
        var id = 2131361925
        val appBarView = ViewBindings.findChildViewById<View>(view, 2131361925)
        if (appBarView != null) {
            // The same Toolbar view serves as both the root and the toolbar of ToolbarBinding.
            val toolbar = appBarView as Toolbar
            val appBar = ToolbarBinding(toolbar, toolbar)
            id = 2131361989
            val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361989)
            if (actionButton != null) {
                id = 2131362068
                val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362068)
                if (checkBox != null) {
                    id = 2131362204
                    val firstEditText = ViewBindings.findChildViewById<EditText>(view, 2131362204)
                    if (firstEditText != null) {
                        id = 2131362216
                        val secondEditText = ViewBindings.findChildViewById<EditText>(view, 2131362216)
                        if (secondEditText != null) {
                            id = 2131362226
                            val thirdEditText = ViewBindings.findChildViewById<EditText>(view, 2131362226)
                            if (thirdEditText != null) {
                                id = 2131362242
                                val urlContainerLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362242)
                                if (urlContainerLayout != null) {
                                    id = 2131362986
                                    // The scroll view is only checked for presence and is not kept
                                    // in the binding.
                                    if (ViewBindings.findChildViewById<ScrollView>(view, 2131362986) != null) {
                                        id = 2131363039
                                        val dateLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363039)
                                        if (dateLayout != null) {
                                            id = 2131363053
                                            val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363053)
                                            if (inputLayout != null) {
                                                id = 2131363063
                                                val passportLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363063)
                                                if (passportLayout != null) {
                                                    id = 2131363321
                                                    val headerText = ViewBindings.findChildViewById<TextView>(view, 2131363321)
                                                    if (headerText != null) {
                                                        id = 2131363335
                                                        // This text view is also only checked for presence
                                                        // and is not kept.
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363335) != null) {
                                                            return AddPassportBinding(
                                                                view as LinearLayout, appBar, actionButton, checkBox, firstEditText,
                                                                secondEditText, thirdEditText, urlContainerLayout, dateLayout, inputLayout, passportLayout,
                                                                headerText
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the pending id into its
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Exposes the same cached arguments, cast to MarketArgs, so a non-MarketArgs value fails here
     * with ClassCastException.
     */
    val state: Parcelable
        get() = args as MarketArgs

    /** The loading ends (the presenter's showContent). */
    override fun showContent() = dismissLoadingDialog()

    /**
     * Checking inputs and requesting the add both go through the same submit path.
     */
    override fun checkPassportInputs() = submitForm()

    override fun requestAddPassport() = submitForm()

    /**
     * The visibility flag is passed on as the hasChanges argument of the URL container.
     */
    override fun showRegistrationActions(visible: Boolean) = updateUrlContainer(visible)

    fun clearContent() {
    }

    /**
     * Does nothing when the fragment is detached and has no context.
     */
    override fun showError(bundle: Bundle) {
        val context = context
        if (context != null) {
            context.showToastMessage(context.getErrorMessage(bundle))
        }
    }

    /**
     * Keys are view ids of TextInputLayouts. For {dateLayout.id → "msg"}, the date field shows
     * "msg". Ids not found in the current view, and every entry while the view is null, are
     * skipped.
     */
    override fun showPassportValidationResult(messages: Map<Int, String>) {
        for ((viewId, message) in messages) {
            val view = view
            if (view != null) {
                val layout = view.findViewById<TextInputLayout>(viewId)
                layout?.error = message
            }
        }
    }

    /**
     * Only the header entry is used. If it is missing or has no text, the header keeps its current
     * text.
     */
    override fun setTextFields(values: Map<String, PrefillValue>) {
        val headerKey = InputFieldKeys.header()
        val headerText = binding.headerText
        val text = values[headerKey.id]?.text
        if (text != null) {
            headerText.text = text
        }
    }

    /**
     * Only the date and passport fields are sent. For example, {dateLayout.id → "01.02.2000",
     * passportLayout.id → "1234 567890"}. The submit runs in the presenter's scope rather than the
     * fragment's.
     */
    fun submitForm() {
        binding.apply {
            val data = mapOf(
                dateLayout.id to dateLayout.toPlainStringOrEmpty(),
                passportLayout.id to passportLayout.toPlainStringOrEmpty()
            )
            val presenter = presenter
            presenter.presenterScope.launch { presenter.submit(data) }
        }
    }

    override fun showLoading() {
        LoadingDialogFragment2.show(childFragmentManager)
    }

    /**
     * Tells the parent about the accept click by posting a bundle with the flag set to true under
     * "request_key_tax_docs".
     */
    override fun sendAcceptClick() {
        val bundle = bundleOf("request_arg_child_accept_click" to true)
        parentFragmentManager.setFragmentResult("request_key_tax_docs", bundle)
    }

    /**
     * The container is bound from licenseInfo in the screen arguments each time it is called.
     */
    fun updateUrlContainer(hasChanges: Boolean) {
        UrlWidgetViewHolder.UrlContainerBinder.showUrlContainer((args as MarketArgs).licenseInfo, binding.urlContainerLayout, hasChanges)
    }

    /**
     * Needs both a context and a view. If either is missing, nothing happens.
     */
    override fun hideKeyboard() {
        val context = context
        if (context != null) {
            val view = view
            if (view != null) {
                AppUtils.hideKeyboardFor(context, view)
            }
        }
    }

    /**
     * The full-name error always goes to inputLayout, whichever field caused it.
     */
    override fun showFullNameInputError(message: String) {
        binding.inputLayout.error = message
    }

    /**
     * Finds the dialog by the tag "LoadingDialog", so only a dialog added under that tag is
     * dismissed. dismissAllowingStateLoss lets this run even after state has been saved.
     */
    fun dismissLoadingDialog() {
        val dialog = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * The captcha is shown in childFragmentManager without a tag.
     */
    override fun showCaptchaDialog(urlArgs: UrlArgs, requestPassport: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, urlArgs, requestPassport).show(childFragmentManager, null)
    }

    /**
     * Writes into the owner fragment's arguments. ArgsDelegate keeps the first value it reads, so
     * this must be called before args is first accessed. A non-MarketArgs value throws
     * ClassCastException.
     */
    fun setArgs(parcelable: Parcelable) {
        val args = parcelable as MarketArgs
        ArgsUtils.putArgs(argsDelegate.owner as Fragment, args)
    }

    /** Reads the screen arguments from the fragment's bundle once and caches them. */
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<AddPassportFragment, Parcelable>(fragment) {
        /**
         * Stays null until the first read, then holds that value for the rest of the fragment's
         * life.
         */
        var cachedArgs: Parcelable? = null

        /**
         * The first call sets the bundle's class loader so MarketArgs can be unparcelled, then
         * reads "args_key". A missing bundle or a BadParcelableException becomes null, and
         * requireNotNull then throws IllegalArgumentException. Later calls return the cached
         * value.
         */
        override fun getValue(thisRef: AddPassportFragment, property: KProperty<*>): Parcelable {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (owner as Fragment).arguments
                val parcelable: Parcelable? = if (arguments != null) {
                    try {
                        arguments.classLoader = MarketArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", MarketArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val args = requireNotNull(parcelable)
                cachedArgs = args
                return args
            }
            return cached
        }
    }

    companion object
}
