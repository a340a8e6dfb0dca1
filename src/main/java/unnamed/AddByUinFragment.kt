/*
 * Runs the screen where a UIN is entered. createBinding builds AddByUinBinding by hand, and
 * onViewCreated registers AddByUinPresenter for fragment results on two managers. The presenter
 * then calls the AddByUinView overrides to set errors, the button state, hint visibility, the
 * prefilled amount, the captcha and the loading dialogs. Screen arguments come from ArgsDelegate,
 * which reads a PaymentFileArgs from the bundle on first access and keeps it. saveState returns
 * those args and restoreState hands them back to setArgs. The overrides that touch widgets use
 * binding!!, so they must only run while a binding exists.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.taxes.add.uin.AddByUinPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

internal class AddByUinFragment :
    BaseMvpFragment2<AddByUinBinding>(),
    AddByUinView,
    LoadingAware,
    ArgsHolder {
    /**
     * The lambda is only the factory that the moxyPresenter delegate calls when it needs an
     * instance; the !! turns a null lookup into a NullPointerException at that moment.
     */
    val presenter: AddByUinPresenter by moxyPresenter {
        get<AddByUinPresenter>(AddByUinPresenter::class.java)!!
    }

    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter {
        get<ScreenConfigPresenter>(ScreenConfigPresenter::class.java)!!
    }

    override fun bindToolbar(view: View) {
        val binder = SearchViewBinder(this)
        // When no binding exists, the toolbar binder is created but never applied.
        binding?.let { binder.invoke(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddByUinBinding {
        val view = inflater.inflate(2131558501, container, false)
        // id always holds the last resource looked up, so when a lookup fails the throw below
        // names that first missing view; for example, a found toolbar and a missing button leave
        // id set to the button's id.
        var id = 2131361925
        val toolbarView = ViewBindingUtils.findChildViewById(view, 2131361925)
        if (toolbarView != null) {
            val toolbar = toolbarView as Toolbar
            val toolbarBinding = ToolbarBinding(toolbar, toolbar)
            id = 2131361989
            val button = ViewBindingUtils.findChildViewById(view, 2131361989) as AppCompatButton?
            if (button != null) {
                id = 2131362236
                // The EditText, ScrollView and one TextView are only checked for presence; they
                // are not stored in the binding.
                if ((ViewBindingUtils.findChildViewById(view, 2131362236) as EditText?) != null) {
                    id = 2131362242
                    val containerLayout = ViewBindingUtils.findChildViewById(view, 2131362242) as FrameLayout?
                    if (containerLayout != null) {
                        id = 2131362570
                        val imageView = ViewBindingUtils.findChildViewById(view, 2131362570) as ImageView?
                        if (imageView != null) {
                            id = 2131362986
                            if ((ViewBindingUtils.findChildViewById(view, 2131362986) as ScrollView?) != null) {
                                id = 2131363072
                                val inputLayout =
                                    ViewBindingUtils.findChildViewById(view, 2131363072) as TextInputLayout?
                                if (inputLayout != null) {
                                    id = 2131363321
                                    val amountText = ViewBindingUtils.findChildViewById(view, 2131363321) as TextView?
                                    if (amountText != null) {
                                        id = 2131363335
                                        if ((ViewBindingUtils.findChildViewById(view, 2131363335) as TextView?) != null) {
                                            id = 2131363346
                                            val hintText =
                                                ViewBindingUtils.findChildViewById(view, 2131363346) as TextView?
                                            if (hintText != null) {
                                                // The root must be a LinearLayout, or this cast
                                                // throws ClassCastException.
                                                return AddByUinBinding(
                                                    view as LinearLayout,
                                                    toolbarBinding,
                                                    button,
                                                    containerLayout,
                                                    imageView,
                                                    inputLayout,
                                                    amountText,
                                                    hintText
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
        // Reached only from a failed lookup, because every successful path returns above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity manager is null while the fragment has no activity, and is then passed on
        // as null; the child manager is the one that showCaptcha and showLoadingDialog use.
        registerResultListener(this, presenter, activity?.getSupportFragmentManager())
        registerResultListener(this, presenter, getChildFragmentManager())
    }

    override fun clearError() {
        binding!!.inputLayout.setError("")
    }

    override fun showEmptyUinError() {
        binding!!.inputLayout.setError(getString(R.string.errors_empty_uin))
    }

    /**
     * The extra text comes first, then a newline, then the resolved resource; when extra is "A"
     * and the message is "B", the toast reads "A\nB". Nothing is shown once the fragment has lost
     * its context.
     */
    override fun showErrorMessage(errorMessage: Int, extra: String) {
        val message = getString(errorMessage)
        context?.let { context ->
            AppUtils.showToastMessage(
                context,
                extra + "\n" + message
            )
        }
    }

    /**
     * true enables the button with the primary tint, and false disables it with the divider_lines
     * tint.
     */
    override fun setButtonEnabled(extra: Boolean) {
        val button = binding!!.button
        button.setEnabled(extra)
        AppUtils.setBackgroundTintRes(
            button,
            (if (extra) R.color.primary else R.color.divider_lines)
        )
    }

    override fun goBack() {
        // With no activity attached there is nothing to hide the keyboard from, so the call is
        // skipped.
        if (activity != null) {
            AppUtils.hideKeyboard(activity!!)
        }
    }

    override fun setInputText(text: String) {
        AppUtils.setTextWithoutHintAnimation(binding!!.inputLayout, text)
    }

    override fun setHintVisible(visible: Boolean) {
        // GONE removes the hint from layout, so the space it used is not kept.
        binding!!.hintText.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun restoreState(state: Parcelable) {
        // Any Parcelable that is not a PaymentFileArgs throws ClassCastException here.
        setArgs(this, state as PaymentFileArgs)
    }

    override fun saveState(): Parcelable {
        // Goes through ArgsDelegate, so it throws when the bundle holds no readable
        // PaymentFileArgs.
        return args
    }

    val args: PaymentFileArgs by ArgsDelegate(this)

    override fun showCaptcha(
        urlArgs: UrlArgs,
        title: String
    ) {
        // The captcha is shown on the child manager with a null tag, so nothing in this class can
        // find it again by tag.
        createCaptchaFragment(WebViewCaptchaFragment.Companion, urlArgs, title).show(
            getChildFragmentManager(),
            null
        )
    }

    override fun showAmount(property: Map<String, PrefillValue>) {
        val amountText = binding!!.amountText
        // When the map has no amount entry, or that entry's text is null, the current amount text
        // stays unchanged.
        val pr = property.get(Serializers.amountKey)?.text
        if (pr != null) {
            amountText.setText(pr)
        }
    }

    override fun showTwoPartMessage(
        fullMessageRes: Int,
        prefixPartRes: Int
    ) {
        val fullMessage = getString(fullMessageRes)
        val prefixPart = getString(prefixPartRes)
        // The full message comes first, then the prefix part, joined by a newline; with no context
        // the toast is skipped.
        context?.let { context ->
            AppUtils.showToastMessage(
                context,
                fullMessage + "\n" + prefixPart
            )
        }
    }

    override fun showLoadingDialog(
        show: Boolean,
        taxDialog: Boolean
    ) {
        // taxDialog picks which dialog to use: TaxUinLoadingDialogFragment under the tag
        // "TaxUinLoadingDialog", or LoadingDialogFragment, which is looked up under
        // "LoadingDialog".
        if (taxDialog) {
            if (show) {
                // The tag lookup stops a second show=true call from stacking a second tax dialog.
                if ((getChildFragmentManager().findFragmentByTag("TaxUinLoadingDialog") as TaxUinLoadingDialogFragment?) == null) {
                    TaxUinLoadingDialogFragment().show(
                        getChildFragmentManager(),
                        "TaxUinLoadingDialog"
                    )
                }
            } else {
                val fragment: TaxUinLoadingDialogFragment? =
                    getChildFragmentManager().findFragmentByTag("TaxUinLoadingDialog") as TaxUinLoadingDialogFragment?
                if (fragment != null) {
                    // dismissAllowingStateLoss lets hiding work even after the fragment's state
                    // has been saved, when a plain dismiss would throw.
                    fragment.dismissAllowingStateLoss()
                }
            }
        } else {
            if (show) {
                LoadingDialogFragment.show(getChildFragmentManager())
            } else {
                // When no dialog carries the tag, hiding does nothing.
                val fragment: LoadingDialogFragment? =
                    getChildFragmentManager().findFragmentByTag("LoadingDialog") as LoadingDialogFragment?
                fragment?.dismissAllowingStateLoss()
            }
        }
    }

    override fun applyMarketScreen(urlValue: Boolean) {
        // args is read through ArgsDelegate, so this throws when the arguments are missing.
        val urlContainer = args.urlContainer
        val container = binding!!.container
        showUrlContainer(urlContainer, container, urlValue)
    }

    // Reads the screen arguments from the fragment bundle once and keeps them cached.
    class ArgsDelegate(fragment: Fragment) : ArgumentDelegate<ArgsHolder, PaymentFileArgs>(fragment) {
        /**
         * Stays null until the first successful read; after that the bundle is never read again.
         */
        private var cached: PaymentFileArgs? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PaymentFileArgs {
            val cachedArgs = cached
            if (cachedArgs != null) {
                return cachedArgs
            }
            val arguments = fragment.arguments
            val parcelable: PaymentFileArgs? = if (arguments != null) {
                try {
                    // The bundle's class loader is set first so that unparcelling can resolve the
                    // PaymentFileArgs class.
                    arguments.classLoader = PaymentFileArgs::class.java.classLoader
                    BundleUtils.getParcelable(arguments, "args_key", PaymentFileArgs::class.java)
                } catch (e: BadParcelableException) {
                    // A malformed parcel is treated like a missing one, so both cases end in the
                    // same requireNotNull failure.
                    null
                }
            } else {
                null
            }
            // requireNotNull throws IllegalArgumentException on null, so the cache is filled only
            // when a read succeeds.
            return requireNotNull(parcelable).also { cached = it }
        }
    }
}
