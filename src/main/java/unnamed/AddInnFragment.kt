/*
 * Shows a form where the user types a single value into a text input and submits it to
 * AddInnPresenter through validateInn; the presenter then drives loading, errors and navigation
 * through this class's view callbacks. The launch arguments are read from the fragment's Bundle
 * and cached by ArgsDelegate. The AddInnPresenter factory copies those arguments in, so they must
 * be present before that presenter is first created. setTextFields, from the ScreenConfigView
 * contract, can replace the title. setupViews wires the toolbar, the submit button, the keyboard
 * action and a tap on the logo to presenter calls, and a validation error stays on the input until
 * the user types again.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.taxes.add.inn.AddInnPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import ru.syredex.android.loading.LoadingDialog
import androidx.core.os.BundleCompat
import kotlin.reflect.KProperty

class AddInnFragment : BaseMvpFragment2<AddInnBinding>(), PresenterView, ScreenConfigView, ArgsHolder<MarketArgs> {

    /**
     * Resolves args on first read from the fragment's arguments under "args_key" and keeps the
     * result in cachedArgs, so later reads never touch the Bundle again.
     */
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<MarketArgs>, MarketArgs>(fragment) {
        var cachedArgs: MarketArgs? = null

        override fun getValue(thisRef: ArgsHolder<MarketArgs>, property: KProperty<*>): MarketArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (owner as Fragment).arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The Bundle needs the class loader that knows MarketArgs before it
                        // unparcels it, or reading the Parcelable can fail.
                        arguments.classLoader = MarketArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", MarketArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // Throws IllegalArgumentException when the arguments are missing or unreadable;
                // nothing is cached then, so the next read tries the Bundle again.
                val args = requireNotNull(parcelable)
                cachedArgs = args
                return args
            }
            return cached
        }
    }

    /**
     * Inflates the layout without attaching it, then checks the required children in a fixed
     * order; i always holds the id being checked, so the error names the first view that is
     * missing. The inn, scroll_container and tv_footer_inn views are only checked for presence and
     * are not stored in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AddInnBinding {
        val view = inflater.inflate(2131558506, container, false)
        var i = R.id.b
        val viewByIdBinding = ViewBindings.findChildViewById<View>(view, R.id.b)
        if (viewByIdBinding != null) {
            // The same Toolbar view is passed as both the root and the toolbar of the nested
            // binding.
            val toolbar = viewByIdBinding as Toolbar
            val toolbarBinding = ToolbarBinding(toolbar, toolbar)
            i = R.id.bottom_button
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bottom_button)
            if (button != null) {
                i = R.id.inn
                if (ViewBindings.findChildViewById<EditText>(view, R.id.inn) != null) {
                    i = R.id.login_button
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.login_button)
                    if (frameLayout != null) {
                        i = R.id.logo
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
                        if (imageView != null) {
                            i = R.id.scroll_container
                            if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_container) != null) {
                                i = R.id.textInputLayout
                                val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputLayout)
                                if (textInputLayout != null) {
                                    i = R.id.title
                                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                    if (textView != null) {
                                        i = R.id.tv_footer_inn
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_footer_inn) != null) {
                                            // The layout root is cast to LinearLayout, so a root
                                            // of another type fails here with ClassCastException.
                                            return AddInnBinding(
                                                    view as LinearLayout,
                                                    toolbarBinding,
                                                    button,
                                                    frameLayout,
                                                    imageView,
                                                    textInputLayout,
                                                    textView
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
        // Reached only after a lookup returns null; for example, if logo is absent, i is still
        // R.id.logo and the message names that view.
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    private val argsDelegate = ArgsDelegate(this)
    /**
     * The factory reads args, so the fragment must carry MarketArgs when Moxy first builds this
     * presenter, or ArgsDelegate throws.
     */
    private val presenterDelegate = MoxyKtxDelegate(mvpDelegate, AddInnPresenter::class.java.name + ".presenter", { App.appComponent.addInnPresenter().also { it.args = args } })
    val presenter: AddInnPresenter by presenterDelegate

    /**
     * Set up like the presenter above, but with a fixed screen id instead of the fragment
     * arguments, so it does not depend on the Bundle.
     */
    private val screenConfigPresenterDelegate = MoxyKtxDelegate(mvpDelegate, ScreenConfigPresenter::class.java.name + ".presenter", { App.appComponent.screenConfigPresenter().also { it.screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS } })
    private val screenConfigPresenter: ScreenConfigPresenter by screenConfigPresenterDelegate

    override var args: MarketArgs by argsDelegate

    /**
     * Only the title entry is used; when its key is absent or its text is null, the title keeps
     * whatever text it already has.
     */
    override fun setTextFields(fields: Map<String, PrefillValue>) {
        val keys = ScreenConfigKeys.keys()
        val titleView = binding.title
        val text = fields[keys.addInnTitle]?.text
        if (text != null) {
            titleView.text = text
        }
    }

    /**
     * Does nothing while the fragment has no context, for example when it is detached.
     */
    fun openScreen(bundle: Bundle) {
        val context = context
        if (context != null) {
            AppUtils.startActivitySafely(context, AppUtils.createIntent(context, bundle))
        }
    }

    /** From tax documents the help's "open passport" goes to adding a passport instead. */
    override fun showLoadingError() {
        val navigator = App.appComponent.navigator()
        navigator.exit()
        navigator.router().navigateTo(AddTaxDocsArgs(addType = DocumentType.PASSPORT))
    }

    override fun setupViews(view: View) {
        with(binding) {
            // Only a deeplink launch swaps the navigation icon; every launch gets the same back
            // handler.
            if (args.sourceFrom == MarketArgs.SourceType.DEEPLINK) {
                b.toolbar.setNavigationIcon(2131230982)
            }
            b.toolbar.setNavigationOnClickListener {
                App.appComponent.navigator().back()
            }
            b.toolbar.elevation = 0f
            // If the TextInputLayout holds no EditText, neither the text watcher nor the keyboard
            // action is attached, but the bottom button still validates.
            val editText = textInputLayout.editText
            if (editText != null) {
                // Typing clears the error of the last check.
                textInputLayout.addTextWatcher { _, _, _, _ -> showEmptyState() }
                // Returning true consumes every editor action, whatever its id, so the keyboard's
                // default handling never runs.
                editText.setOnEditorActionListener { _, _, _ ->
                    presenter.validateInn(textInputLayout.getTextOrEmpty())
                    true
                }
            }
        }
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the listener lasts only while this fragment is alive; each result on that key is passed
        // on with its request key.
        requireActivity().supportFragmentManager.setFragmentResultListener("request_inn_key_help_open_passport", this) { requestKey, bundle ->
            presenter.handleResult(bundle, requestKey)
        }
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
        with(binding) {
            // The logo also serves as a help control.
            logo.setOnClickListener {
                presenter.showInnHint()
            }
            // The button and the keyboard action send the current text through the same validation
            // call.
            bottomButton.setOnClickListener {
                presenter.validateInn(textInputLayout.getTextOrEmpty())
            }
        }
    }

    /**
     * Always consumes the back press and routes it through the navigator instead of the default
     * back handling.
     */
    override fun onBackPressed(): Boolean {
        App.appComponent.navigator().back()
        return true
    }

    /**
     * Showing content here only hides the keyboard, and only while both the context and the view
     * exist.
     */
    override fun showContent() {
        val context = context
        if (context != null) {
            val view = view
            if (view != null) {
                AppUtils.hideKeyboard(context, view)
            }
        }
    }

    /**
     * Progress is shown inside the login button container together with the licenseInfo from the
     * launch arguments.
     */
    override fun setProgressVisible(visible: Boolean) {
        UrlWidgetViewHolder.UrlContainerBinder.showUrlContainer(args.licenseInfo, binding.loginButton, visible)
    }

    /**
     * Looks up the dialog by tag; if none is found, nothing happens. Dismissing with state loss
     * allowed lets this run even after the fragment state has been saved.
     */
    override fun hideLoading() {
        val dialog = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        dialog?.dismissAllowingStateLoss()
    }

    /** The presenter never sends it; nothing to show. */
    override fun showContent2() = Unit

    /**
     * Also runs on every text change through the watcher set in setupViews, so the error clears as
     * soon as the user edits.
     */
    override fun showEmptyState() {
        binding.textInputLayout.error = null
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    /**
     * Reports to the parent through a fragment result with the accept flag set to true; only a
     * listener on that request key in the parent manager receives it.
     */
    override fun hideContent() {
        parentFragmentManager.setFragmentResult("request_key_tax_docs", bundleOf("request_arg_child_accept_click" to true))
    }

    /**
     * Shows the captcha web view as a dialog in the child fragment manager, with no tag.
     */
    override fun showMessage(args: UrlArgs, message: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, args, message).show(childFragmentManager, null)
    }

    /**
     * The cast throws ClassCastException for any Parcelable that is not MarketArgs.
     */
    fun restoreState(parcelable: android.os.Parcelable) {
        ArgsUtils.setArgs(this, parcelable as MarketArgs)
    }

    /**
     * Reading args goes through ArgsDelegate, so this throws if the arguments were never set.
     */
    fun saveState(): MarketArgs {
        return args
    }

    /**
     * The error stays on the input until showEmptyState clears it on the next edit.
     */
    override fun showMessage(messageRes: Int) {
        binding.textInputLayout.error = getString(messageRes)
    }
}
