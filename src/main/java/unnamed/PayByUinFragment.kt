/*
 * A payment screen where the user types or scans a UIN and pays by it. The fragment forwards each
 * user action to a Moxy presenter and implements PayByUinView so the presenter can drive the UI
 * back. The presenter is built lazily and gets its args from ArgsDelegate, which reads them once
 * from the arguments bundle. Result listeners are registered on two fragment managers: the
 * activity's in onCreate and the child one in onViewCreated. Error and idle states share one
 * status block, which holds an icon, a title and a description.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class PayByUinFragment : BaseMvpFragment2<PayByUinBinding>(), PayByUinView, ArgsHolder<PaymentFileArgs> {

    /**
     * ArgsDelegate resolves this from the arguments bundle under "args_key". It throws if the
     * arguments are absent or cannot be read.
     */
    override var args: PaymentFileArgs by ArgsDelegate(this)
    private val presenter by moxyPresenter {
        // Args are read when the presenter is first created, so the arguments bundle must already
        // hold them by then.
        App.appComponent.payByUinPresenter().also { it.args = args }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PayByUinBinding {
        return PayByUinBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // The fragment reports every back press as handled and leaves navigation to the presenter.
        return true
    }

    override fun setupViews(view: View) {
        binding.toolbar.apply {
            setTitle(R.string.common_paybyuin_title)
            setNavigationOnClickListener { onBackPressed() }
            inflateMenu(R.menu.menu_payment_docs)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menuActionDocs -> presenter.openPaymentDocs()
                }
                // Every menu click counts as handled, even for item ids other than the docs
                // action.
                true
            }
        }

        // The icon opens the QR scanner, and the pay button searches the typed UIN.
        binding.submitIcon.setOnClickListener { presenter.scanUin() }

        // Only the text length goes to the presenter. For example, typing the 20th character sends
        // 20.
        AppUtils.addTextWatcher(binding.inputLayout) { presenter.updateProgress(it.length) }

        // The raw input text is passed on, and the presenter decides whether it is a valid UIN.
        binding.payButton.setOnClickListener { presenter.findAndPay(binding.inputLayout.getInputText()) }

        AppUtils.setClickableSpan(
            binding.hintText,
            fullText = getString(R.string.common_paybyuin_hint),
            boldText = getString(R.string.common_paybyuin_hint_span),
            false
        ) {
            // Tapping the bold part of the hint opens the payment docs, the same as the toolbar
            // menu item.
            presenter.openPaymentDocs()
        }
    }

    override fun setUin(uin: String) {
        binding.inputLayout.setTextWithoutHintAnimation(uin)
    }

    override fun hideError() {
        with(binding) {
            // Clears the field error and also restores the default icon, title and subtitle, so
            // the status block returns to its idle state.
            inputLayout.error = ""
            statusIcon.setImageResource(R.drawable.img_payment_nullable)
            titleText.setText(R.string.common_paybyuin_test_title)
            descriptionText.setText(R.string.common_paybyuin_test_subtitle)
        }
    }

    override fun showQrScanButton(isVisible: Boolean) {
        // GONE removes the icon from the layout rather than just hiding it.
        binding.submitIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showOffer(isVisible: Boolean) {
        binding.hintText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun enableCheckButton(isEnabled: Boolean) {
        binding.payButton.apply {
            this.isEnabled = isEnabled
            // The background tint follows the enabled state, so a disabled button also looks
            // disabled.
            setBackgroundTintRes(if (isEnabled) {
                R.color.result_success_color
            } else {
                R.color.background_disabled_color
            })
        }
    }

    /**
     * Unlike showError, the title arrives as ready text and only the description is a string
     * resource.
     */
    override fun showErrorCustom(@StringRes descriptionRes: Int, title: String) {
        with(binding) {
            statusIcon.setImageResource(R.drawable.img_payment_successed)
            titleText.text = title
            descriptionText.setText(descriptionRes)
        }
    }

    override fun showError(@StringRes titleRes: Int, @StringRes subtitleRes: Int) {
        with(binding) {
            statusIcon.setImageResource(R.drawable.img_payment_successed)
            titleText.setText(titleRes)
            descriptionText.setText(subtitleRes)
        }
    }

    override fun showErrorUinInput() {
        // This error sits on the input field itself, apart from the status block, and hideError
        // clears it.
        binding.inputLayout.error = getString(R.string.common_paybyuin_error)
    }

    override fun showProgress(isLoading: Boolean, qrVisible: Boolean) {
        // qrVisible chooses between a modal dialog in the child manager and the inline
        // loadingView.
        if (qrVisible) {
            with(childFragmentManager) {
                when {
                    isLoading -> {
                        // Checking the tag first keeps repeated showProgress(true) calls from
                        // stacking a second dialog.
                        val fragmentExists = findFragmentByTag("TaxUinLoadingDialog") as LoadingDialog?
                        if (fragmentExists == null) {
                            LoadingDialog().show(this, "TaxUinLoadingDialog")
                        }
                    }
                    else -> {
                        val dialogFragment =
                            findFragmentByTag("TaxUinLoadingDialog") as LoadingDialog?
                        dialogFragment?.dismissAllowingStateLoss()
                    }
                }
            }
        } else {
            when {
                isLoading -> {
                    with(binding.loadingView) {
                        isVisible = true
                    }
                }
                else -> {
                    with(binding.loadingView) {
                        isVisible = false
                    }
                }
            }
        }
    }

    override fun showCaptchaDialog(args: UrlArgs, tag: String) {
        // The tag goes into the captcha fragment itself, while show gets a null tag.
        WebViewCaptchaFragment.createCaptchaFragment(args, tag).show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results of the screens it opens (the scanner, the captcha) come back on the activity's
        // manager, where the navigator sets them; the child manager serves its own dialogs.
        registerResultListener(presenter, activity?.supportFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child manager can only be used once the fragment is attached, so it is registered
        // here with the view.
        registerResultListener(presenter, childFragmentManager)
    }

    override fun hideKeyboard() {
        activity?.let {
            // Nothing happens when the fragment is not attached to an activity.
            it.hideKeyboard()
        }
    }

    private class ArgsDelegate(fragment: Fragment) :
        PropertyDelegate<ArgsHolder<*>, PaymentFileArgs>(fragment) {

        /**
         * Once set, the bundle is never parsed again for this delegate.
         */
        private var cachedArgs: PaymentFileArgs? = null

        override operator fun getValue(
            thisRef: ArgsHolder<*>,
            property: KProperty<*>
        ): PaymentFileArgs {
            cachedArgs?.let { return it }
            val arguments = storage.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle needs the class loader of PaymentFileArgs before it can rebuild
                    // that parcelable.
                    arguments.classLoader = PaymentFileArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", PaymentFileArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // requireNotNull throws IllegalArgumentException when no args were found, and only a
            // successful read is cached.
            return requireNotNull(parcelable).also {
                cachedArgs = it
            }
        }
    }
}
