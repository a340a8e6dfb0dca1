/*
 * Hosts a form with a masked edit text, a custom on-screen keyboard, a clear image and an action
 * button, and forwards their events to a Moxy presenter built from the fragment's arguments. The
 * arguments are parsed once by ArgsDelegate and cached, so they must be in the arguments bundle
 * before the presenter is first reached. The presenter calls back through the view interface to
 * show or hide a loading dialog, toast errors, animate the hint on bad data and open a captcha
 * dialog. Results from child dialogs return through a listener registered on childFragmentManager.
 */
package unnamed

import android.inputmethodservice.Keyboard
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.ui.widget.NewGrzEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.profile.grz.AddOnlyGrzPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import kotlin.reflect.KProperty

internal class AddOnlyGrzFragment : BaseMvpFragment<FragmentAddOnlyGrzBinding>(), AddOnlyGrzView, ArgsHolder {

    /**
     * Kept as a named field so restoreArgs can reach the delegate's owner fragment; args reads
     * through it lazily.
     */
    private val argsDelegate = ArgsDelegate(this)
    private val args by argsDelegate

    /**
     * Built on first access, which reads args; a missing or unreadable "args_key" makes
     * requireNotNull throw here.
     */
    private val presenter by moxyPresenter { AddOnlyGrzPresenter(args) }

    /**
     * Any Parcelable that is not AddOnlyGrzArgs fails the cast with ClassCastException.
     */
    override fun restoreArgs(args: Parcelable) {
        putArgs(argsDelegate.owner as Fragment, args as AddOnlyGrzArgs)
    }

    override fun getSavedArgs(): Parcelable {
        return args
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the field regains focus whenever the screen
        // returns.
        binding.grzEditText.focusField()
    }

    override fun setUpViews() {
        with(binding) {
            imageView.setOnClickListener(ClearClickListener(this@AddOnlyGrzFragment))
            button.setOnClickListener(ActionClickListener(this@AddOnlyGrzFragment, this))
            keyboardView.apply {
                setOnKeyboardActionListener(KeyboardActionListener(activity, keyboardView, R.xml.keyboard_address))
                keyboard = Keyboard(context, R.xml.keyboard_grz)
            }

            grzEditText.run {
                focusField()
                setCharListener(CharListener(this@with))
                numberMasks = PromoCategories.masks
                // Indexes the first mask, so numberMasks needs at least one entry.
                hint = numberMasks[0]
            }
        }

        // Uses childFragmentManager, the same manager the captcha dialog is shown on, so its
        // result reaches the presenter.
        registerResultListener(this, presenter, childFragmentManager)
    }

    /**
     * Finds each required child in a fixed order and sets id just before each lookup, so the
     * exception names the first view that is missing. The TextView must exist but is not kept in
     * the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddOnlyGrzBinding {
        val view = inflater.inflate(2131558507, container, false)
        var id = 2131361991
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361991)
        if (button != null) {
            id = 2131362218
            val grzEditText = ViewBindings.findChildViewById<NewGrzEditText>(view, 2131362218)
            if (grzEditText != null) {
                id = 2131362421
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                if (imageView != null) {
                    id = 2131362582
                    val keyboardView = ViewBindings.findChildViewById<CustomKeyboardView>(view, 2131362582)
                    if (keyboardView != null) {
                        id = 2131363196
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363196) != null) {
                            return FragmentAddOnlyGrzBinding(
                                view as ConstraintLayout,
                                button,
                                grzEditText,
                                imageView,
                                keyboardView,
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun showLoading() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    /**
     * If no fragment has this tag, nothing happens; allowing state loss lets this run after the
     * state is saved without throwing.
     */
    override fun hideLoading() {
        val dialog =
            childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?
        dialog?.dismissAllowingStateLoss()
    }

    override fun onFail(data: Bundle) {
        // Returns early when detached, because a context is needed for the message and the toast.
        val context = context ?: return

        val errorMessage = getErrorMessage(context, data)
        showToastMessage(context, errorMessage)
    }

    override fun onBadData() {
        binding.grzEditText.animateHintColor()
    }

    override fun onCaptcha(captcha: UrlArgs, requestKey: String) {
        val fragment = WebViewCaptchaFragment.newInstance(captcha, requestKey)
        // A null tag shows the dialog with no tag; requestKey is what routes its result back to
        // the presenter.
        fragment.show(childFragmentManager, null)
    }

    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<AddOnlyGrzArgs>(fragment) {
        var cachedArgs: AddOnlyGrzArgs? = null

        /**
         * The first call sets the bundle's class loader so the Parcelable can be rebuilt, and
         * reads "args_key". A BadParcelableException or a missing bundle gives null, and
         * requireNotNull then throws IllegalArgumentException. A successful result is cached so
         * later reads skip the bundle.
         */
        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): AddOnlyGrzArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = (owner as Fragment).arguments
                val parcelable = if (arguments != null) {
                    try {
                        arguments.classLoader = AddOnlyGrzArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", AddOnlyGrzArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val result = requireNotNull(parcelable)
                cachedArgs = result
                return result
            }
            return cached
        }
    }
}
