/*
 * Shows a URL chosen by a moxy presenter in a WebView and forwards share, pay and back actions to
 * that presenter, which calls back through the ShowPolicyView methods. Screen arguments are read
 * lazily through ArgsDelegate and handed to the presenter when moxy creates it. A document viewer
 * started through resultLauncher that returns RESULT_OK posts two fragment results for listeners
 * further up.
 */
package unnamed

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.osago.policy.ShowPolicyPresenter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ShowPolicyFragment :
    BaseMvpFragment2<ShowPolicyBinding>(),
    ShowPolicyView,
    ArgsHolder<PolicyPreviewArgs> {

    /**
     * Reading args here goes through ArgsDelegate, so creating the presenter fails if the fragment
     * was started without arguments.
     */
    private val presenter: ShowPolicyPresenter by moxyPresenter {
        val component = App.appComponent
        ShowPolicyPresenter(component.dispatcherProvider(), component.app, component.eventTracker(), component.testHelperProvider.get())
            .also { it.args = args }
    }

    /**
     * Registered as a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created. Any result other than RESULT_OK, including a cancel, posts
     * nothing.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            setFragmentResult(POLICY_PAID, Bundle())
            setFragmentResult(PAYMENT_RESULT_STATUS, Bundle())
        }
    }

    override var args: PolicyPreviewArgs by ArgsDelegate(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShowPolicyBinding {
        // Inflated with attachToRoot set to false, so the fragment machinery, not this method,
        // adds the root to container.
        val view: View = inflater.inflate(2131558604, container, false)
        // missingId is moved to each ID just before its lookup, so the exception at the end names
        // the first child that was not found.
        var missingId = 2131362244
        val button = ViewBindings.findChildViewById<View>(view, 2131362244) as FloatingActionButton?
        if (button != null) {
            missingId = 2131362836
            val progressBar = ViewBindings.findChildViewById<View>(view, 2131362836) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131363081
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131363081)
                if (toolbarView != null) {
                    val toolbar = toolbarView as Toolbar
                    // The toolbar view serves as both the root and the toolbar of its nested
                    // binding.
                    val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                    missingId = 2131363458
                    val webView = ViewBindings.findChildViewById<View>(view, 2131363458) as WebView?
                    if (webView != null) {
                        return ShowPolicyBinding(view as ConstraintLayout, button, progressBar, toolbarBinding, webView)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        with(binding) {
            with(toolbarBinding.toolbar) {
                setTitle(R.string.osago_policy_title)
                setNavigationOnClickListener { requireActivity().finish() }
                inflateMenu(R.menu.menu_policy_preview)

                // Menu taps go through onOptionsItemSelected, so toolbar clicks and options-menu
                // clicks share one handler.
                setOnMenuItemClickListener {
                    onOptionsItemSelected(it)
                }
            }

            with(webView) {
                AppUtils.configureWebView(this)
                contentDescription = "application/pdf"
                webViewClient = PolicyWebViewClient(this@ShowPolicyFragment)
            }

            button.setOnClickListener { presenter.onPayClicked() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled, but only this one ID starts sharing through the
        // presenter.
        if (item.itemId == 2131361888) {
            presenter.onShareClicked()
        }
        return true
    }

    override fun showUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun shareText(text: String) {
        // The chooser wraps the send intent so the user picks the target app, and the title string
        // goes in as the subject.
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.osago_policy_title))
            putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(this, getString(R.string.osago_policy_send_link)))
        }
    }

    override fun openPdf(url: String) {
        // Launched through resultLauncher rather than startActivity, so a RESULT_OK from the
        // viewer posts the payment results.
        resultLauncher.launch(
            AppUtils.createDocumentIntent(requireContext(), url, "application/pdf")
        )
    }

    override fun closeScreen(): Boolean {
        requireActivity().finish()

        return true
    }

    // Reads the screen arguments from the fragment once and keeps them afterwards.
    class ArgsDelegate(
        private val fragment: Fragment
    ) : ReadWriteProperty<ArgsHolder<*>, PolicyPreviewArgs> {
        private var value: PolicyPreviewArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PolicyPreviewArgs {
            value?.let { return it }

            // Setting the class loader first lets the Bundle resolve PolicyPreviewArgs while
            // unparceling; absent arguments and a BadParcelableException both leave parcelable
            // null.
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    arguments.classLoader = PolicyPreviewArgs::class.java.classLoader
                    arguments.getParcelableCompat("args_key", PolicyPreviewArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }

            // A null here throws IllegalArgumentException, so a fragment started without args
            // fails on first read; a successful read is cached in value.
            return requireNotNull(parcelable).also { value = it }
        }

        /**
         * Writes through ArgsUtils into the fragment arguments and refreshes the cache, so a later
         * getValue skips unparceling.
         */
        override fun setValue(thisRef: ArgsHolder<*>, property: KProperty<*>, value: PolicyPreviewArgs) {
            ArgsUtils.putArgs(fragment, value)
            this.value = value
        }
    }

    companion object {
        /** Result keys the screens below listen to once the policy is paid. */
        const val POLICY_PAID = "policy_paid"
        const val PAYMENT_RESULT_STATUS = "payment_result_status"
    }
}
