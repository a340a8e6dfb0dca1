/*
 * Shows a screen with one text input, a scheme image, a continue button and a search-result block,
 * and passes user actions to an AddInnPresenter while a ScreenConfigPresenter supplies text.
 * onCreateView looks up every required child view and stores them in a binding, setupViews then
 * attaches listeners that each hold this fragment, and the presenters call back through the view
 * methods below. The binding exists only between onCreateView and onDestroyView, so every method
 * that uses binding!! must run inside that window. Arguments are read from the fragment's Bundle
 * on first use and cached by ArgsDelegate.
 */
package unnamed

import ru.syredex.android.loading.LoadingDialog
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import java.text.NumberFormat
import kotlin.reflect.KProperty
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.taxes.add.inn.AddInnPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

/**
 * The base fragment gets the same layout id that onCreateView inflates.
 */
class AddInnFragment2 : BaseFragment(2131558504), AddInnView, ScreenConfigView, LoadingAware, ArgsHolder<MarketArgs> {
    /**
     * Set only after every required view is found in onCreateView and cleared in onDestroyView; a
     * binding!! access outside that window throws NullPointerException.
     */
    private var binding: AddInnBinding? = null
    /**
     * Holds the parsed MarketArgs after the first read, so later reads of args skip the Bundle.
     */
    val argsDelegate = ArgsDelegate(this)

    /**
     * Created lazily through the Moxy delegate under a tag built from the presenter class and
     * ".presenter"; the factory is given this fragment.
     */
    val presenter: AddInnPresenter by mvpDelegate.let {
        MoxyKtxDelegate(it, PresenterTags.create(it, AddInnPresenter::class.java, ".presenter"), AddInnPresenterFactory(this))
    }

    val screenConfigPresenter: ScreenConfigPresenter by mvpDelegate.let {
        MoxyKtxDelegate(it, PresenterTags.create(it, ScreenConfigPresenter::class.java, ".presenter"), ScreenConfigPresenterFactory())
    }

    /**
     * Reads go through the delegate's cache, while writes go through ArgsUtils into the delegate's
     * storage.
     */
    override var args: MarketArgs
        get() = argsDelegate.getValue(this, ::args)
        set(value) {
            ArgsUtils.putArgs(argsDelegate.storage, value)
        }

    /**
     * Only the entry under the config key taxDocsSubtitle is used; if it is absent or its text is
     * null, the subtitle keeps its current text, so an empty map changes nothing.
     */
    override fun setTextFields(values: Map<String, PrefillValue>) {
        val keys = ScreenConfigKeys.get()
        val subtitleText = binding!!.subtitleText
        val text = values[keys.taxDocsSubtitle]?.text
        val numberFormat: NumberFormat = AppUtils.numberFormat
        if (text != null) {
            subtitleText.text = text
        }
    }

    /**
     * When the fragment is detached, context is null and no toast is shown.
     */
    override fun openFromBundle(bundle: Bundle) {
        val context = context
        if (context != null) {
            AppUtils.showToastMessage(context, AppUtils.getErrorMessage(context, bundle))
        }
    }

    override fun showLoadingError() {
        parentFragmentManager.d0(bundleOf("request_arg_help_open_passport" to true), "request_key_tax_docs")
    }

    /**
     * Needs binding to be set already; each listener gets this fragment so its callbacks can reach
     * the presenter and views.
     */
    override fun setupViews(view: View) {
        binding!!.toolbarLayout.toolbar.setNavigationOnClickListener(ToolbarClickListener(0, this))
        val editText = binding!!.innInputLayout.editText
        if (editText != null) {
            // Listeners are attached only when the input layout actually contains an EditText.
            editText.addTextChangedListener(TextWatcherAdapter(editText, InnTextChangeListener(this)))
            editText.setOnEditorActionListener(InnEditorActionListener(this))
        }
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the listener is removed when this fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_inn_key_help_open_passport",
            this,
            HelpOpenPassportListener(this)
        )
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
        binding!!.schemeImage.setOnClickListener(ImageClickListener(0, this))
        binding!!.continueButton.setOnClickListener(ButtonClickListener(this, 0))
        // When opened from TAX_DOCS, the toolbar, header and information text are hidden and the
        // subtitle is shown; for other sources the layout's own visibility stays.
        if (argsDelegate.getValue(this, ::args).sourceFrom == MarketArgs.SourceType.TAX_DOCS) {
            binding!!.toolbarLayout.toolbar.visibility = View.GONE
            binding!!.headerImage.visibility = View.GONE
            binding!!.informationText.visibility = View.GONE
            binding!!.subtitleText.visibility = View.VISIBLE
        }
        binding!!.searchResult.actionView.setOnClickListener(SearchResultClickListener(this))
        val descriptionText = binding!!.searchResult.descriptionText
        val text = getString(2131953522)
        val clickableText = getString(2131953524)
        AppUtils.setClickableSpan(descriptionText, text, clickableText, false, TaxProfileClickListener(this))
    }

    /**
     * Only hides the keyboard, and does nothing unless both a context and a root view exist.
     */
    override fun showContent() {
        val context = context
        if (context != null) {
            val view = view
            if (view != null) {
                AppUtils.hideKeyboardFor(context, view)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loading view takes no space.
     */
    override fun setProgressVisible(z: Boolean) {
        binding!!.searchResult.loadingView.visibility = if (z) View.VISIBLE else View.GONE
    }

    /**
     * Looks the dialog up by the "LoadingDialog" tag; if no such fragment exists, nothing happens,
     * and dismissAllowingStateLoss lets this run after state is saved.
     */
    override fun hideLoading() {
        val dialog = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * Clears only the input error; shown text and other views stay as they are.
     */
    override fun showEmptyState() {
        binding!!.innInputLayout.error = null
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    /**
     * Checks the required children one after another, and missingId is updated before each lookup
     * so the exception names the first one that is absent. For example, if the toolbar is found
     * but the button is not, missingId still holds the button's id when the throw is reached. The
     * EditText and ScrollView are only checked for presence and are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131558504, group, false)
        var missingId = 2131361925
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131361925)
        if (toolbarView != null) {
            val toolbar = toolbarView as Toolbar
            val toolbarBinding = ToolbarBinding(toolbar, toolbar)
            missingId = 2131361989
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361989)
            if (button != null) {
                missingId = 2131362219
                if (ViewBindings.findChildViewById<EditText>(view, 2131362219) != null) {
                    missingId = 2131362468
                    val headerImage = ViewBindings.findChildViewById<ImageView>(view, 2131362468)
                    if (headerImage != null) {
                        missingId = 2131362476
                        val schemeImage = ViewBindings.findChildViewById<ImageView>(view, 2131362476)
                        if (schemeImage != null) {
                            missingId = 2131362652
                            val searchResultView = ViewBindings.findChildViewById<View>(view, 2131362652)
                            if (searchResultView != null) {
                                // The included search-result layout gets its own nested binding.
                                val searchResult = IncludeBinding.bind(searchResultView)
                                missingId = 2131362986
                                if (ViewBindings.findChildViewById<ScrollView>(view, 2131362986) != null) {
                                    missingId = 2131363056
                                    val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363056)
                                    if (inputLayout != null) {
                                        missingId = 2131363321
                                        val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131363321)
                                        if (subtitleText != null) {
                                            missingId = 2131363335
                                            val informationText = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                                            if (informationText != null) {
                                                // The root must be a LinearLayout, or this cast
                                                // throws ClassCastException.
                                                val root = view as LinearLayout
                                                binding = AddInnBinding(
                                                    root,
                                                    toolbarBinding,
                                                    button,
                                                    headerImage,
                                                    schemeImage,
                                                    searchResult,
                                                    inputLayout,
                                                    subtitleText,
                                                    informationText
                                                )
                                                return root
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
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(missingId)))
    }

    /**
     * The binding is dropped before super so that no references to the destroyed views remain.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun hideContent() {
        parentFragmentManager.d0(bundleOf("request_arg_child_accept_click" to true), "request_key_tax_docs")
    }

    /**
     * The captcha fragment is built from the given args and message and is shown in the child
     * manager without a tag.
     */
    override fun showMessage(args: UrlArgs, message: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, args, message).show(childFragmentManager, null)
    }

    /**
     * The resource id is resolved here, and showEmptyState clears the resulting error.
     */
    override fun showInnError(messageRes: Int) {
        binding!!.innInputLayout.error = getString(messageRes)
    }

    companion object

    /**
     * Reads MarketArgs from the fragment's arguments under "args_key" once and caches it for every
     * later read.
     */
    class ArgsDelegate(fragment: Fragment) : PlatformArgsDelegate<ArgsHolder<MarketArgs>, MarketArgs>(fragment) {
        private var argsValue: MarketArgs? = null

        override fun getValue(thisRef: ArgsHolder<MarketArgs>, property: KProperty<*>): MarketArgs {
            val cached = argsValue
            if (cached == null) {
                val arguments = storage.arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The class loader is set before reading so that the Bundle can resolve
                        // the MarketArgs class.
                        arguments.classLoader = MarketArgs::class.java.classLoader
                        BundleUtils.getParcelableCompat(arguments, "args_key", MarketArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // Missing arguments, a missing key or a bad parcel throw IllegalArgumentException
                // here, and because nothing is cached, the next read tries again.
                requireNotNull(parcelable)
                argsValue = parcelable
                return parcelable
            }
            return cached
        }
    }
}
