/*
 * A screen, built as a Moxy view, where the user types a number and submits it. Text changes and
 * button clicks go to AddByUinPresenter, which calls back through the AddByUinView methods to
 * toggle the submit button, show errors, loading dialogs, a captcha or the value label. The
 * presenter is built from args, which ArgsDelegate reads from the fragment's bundle on first
 * access and then keeps. Views are bound in createViewBinding and wired in setupViews, and
 * onViewCreated registers result listeners so fragment results reach the presenter.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.taxes.add.uin.AddByUinPresenter
import ru.syredex.android.uin.PayByUinContract
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class AddByUinFragment2 : BaseMvpFragment2<AddByUinBinding>(), AddByUinView, LoadingAware,
    ArgsHolder<PayByUinContract.Args> {

    companion object Factory

    /**
     * The first read happens inside the presenter factory below, so the bundle must already hold
     * "args_key" when the presenter is created, or the read throws.
     */
    override var args: PayByUinContract.Args by ArgsDelegate(this)

    val presenter by moxyPresenter { AddByUinPresenter(args) }
    private val screenConfigPresenter by moxyPresenter { ScreenConfigPresenter(ScreenId.TaxesAddByUin) }

    override fun setupViews(view: View) {
        // With no binding, no listener is attached.
        binding?.run {
            submitButton.setOnClickListener { presenter.onAddClicked() }
            // Every edit sends the whole current text, and a null Editable becomes an empty
            // string.
            inputLayout.editText?.doAfterTextChanged { presenter.onNumberEntered(it?.toString().orEmpty()) }
            valueText.setOnClickListener {
                // A click that arrives after the fragment is detached does nothing.
                val context = context ?: return@setOnClickListener
                AppUtils.showSimpleDialog(
                    context,
                    message = getString(R.string.accrual_number_description),
                    hasCancel = false
                )
            }
        }
    }

    // Binds the inflated layout's views, failing on the first one that is missing
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): AddByUinBinding {
        val root = inflater.inflate(2131558500, container, false)
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that was not found: if the button is found but the EditText is not, it names
        // the EditText's ID.
        var missingId = 2131361989
        val submitButton = ViewBindings.findChildViewById<AppCompatButton>(root, 2131361989)
        if (submitButton != null) {
            missingId = 2131362236
            // The EditText is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<EditText>(root, 2131362236) != null) {
                missingId = 2131362570
                val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131362570)
                if (imageView != null) {
                    missingId = 2131362652
                    val progressView = ViewBindings.findChildViewById<View>(root, 2131362652)
                    if (progressView != null) {
                        // The progress view is wrapped in its own binding, exposed as
                        // progressLayout.
                        val progressLayout = ProgressLayoutBinding.bind(progressView)
                        missingId = 2131363072
                        val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, 2131363072)
                        if (inputLayout != null) {
                            missingId = 2131363321
                            val valueText = ViewBindings.findChildViewById<TextView>(root, 2131363321)
                            if (valueText != null) {
                                missingId = 2131363346
                                val infoText = ViewBindings.findChildViewById<TextView>(root, 2131363346)
                                if (infoText != null) {
                                    // The layout root is cast to ConstraintLayout, and a different
                                    // root type throws ClassCastException.
                                    return AddByUinBinding(
                                        root as ConstraintLayout,
                                        submitButton,
                                        imageView,
                                        progressLayout,
                                        inputLayout,
                                        valueText,
                                        infoText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listening on both managers lets results from fragments shown by the activity or by this
        // fragment reach the presenter.
        AppUtils.registerResultListener(this, presenter, activity?.supportFragmentManager)
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    override fun setInputText(text: String) {
        AppUtils.setText(viewBinding.inputLayout, text)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        viewBinding.submitButton.run {
            isEnabled = enabled
            // The tint follows the enabled flag: accent when enabled, neutral4 otherwise.
            AppUtils.setBackgroundTintRes(this, if (enabled) R.color.accent else R.color.neutral4)
        }
    }

    override fun clearError() {
        // An empty string leaves the input layout without error text.
        viewBinding.inputLayout.error = ""
    }

    override fun showError(@StringRes titleRes: Int, message: String) {
        val title = getString(titleRes)
        // Without a context no toast is shown, and the text puts the message line before the title
        // line.
        AppUtils.showToastMessage(context ?: return, "$message\n$title")
    }

    override fun showValue(builder: Map<String, ValuePrefill>) {
        val key = AppConfigKeys.value.key
        val valueText = viewBinding.valueText
        // Only the entry stored under AppConfigKeys.value.key is used, and if it is absent or its
        // value is null the label keeps its current text.
        val text = builder[key]?.value ?: return
        valueText.text = text
    }

    override fun showEmptyError() {
        viewBinding.inputLayout.error = getString(R.string.empty_value_error)
    }

    override fun showLoading(forced: Boolean, show: Boolean) {
        if (show) {
            if (forced) {
                val fm = childFragmentManager
                // The tag lookup keeps repeated calls from stacking a second dialog under the same
                // tag.
                if (fm.findFragmentByTag("TaxUinLoadingDialog") as LoadingDialogFragment? == null) {
                    LoadingDialogFragment().show(fm, "TaxUinLoadingDialog")
                }
            } else {
                val fragment = childFragmentManager.findFragmentByTag("TaxUinLoadingDialog") as LoadingDialogFragment?
                fragment?.dismissAllowingStateLoss()
            }
        } else {
            if (forced) {
                LoadingDialogFragment2.show(childFragmentManager)
            } else {
                val fragment =
                    childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?
                fragment?.dismissAllowingStateLoss()
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        viewBinding.progressLayout.root.isVisible = visible
    }

    override fun setButtonVisible(visible: Boolean) {
        viewBinding.submitButton.isVisible = visible
    }

    override fun showCaptcha(captchaArgs: UrlArgs, code: String) {
        // The dialog is shown with a null tag, so nothing here looks up or replaces an earlier
        // captcha dialog.
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment, captchaArgs, code)
            .show(childFragmentManager, null)
    }

    override fun closeScreen() {
        activity?.let { AppUtils.hideKeyboard(it) }
    }

    override fun showAlert(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        val title = getString(titleRes)
        val message = getString(messageRes)
        AppUtils.showToastMessage(context ?: return, "$title\n$message")
    }

    // Reads the screen arguments from the fragment's bundle once and caches them
    class ArgsDelegate(fragment: Fragment) :
        FragmentProperty<ArgsHolder<*>, PayByUinContract.Args>(fragment) {

        private var cached: PayByUinContract.Args? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PayByUinContract.Args {
            // After one successful read, the cached value is returned without touching the bundle
            // again.
            cached?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle's class loader is set to the one that loaded Args so the
                    // Parcelable can be recreated from it.
                    arguments.classLoader = PayByUinContract.Args::class.java.classLoader
                    BundleHelper.getParcelable(arguments, "args_key", PayByUinContract.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // No bundle, no entry or a bad parcel all end in IllegalArgumentException here, and
            // since nothing is cached on failure, the next access reads the bundle again.
            val value = requireNotNull(parcelable)
            cached = value
            return value
        }
    }
}
