/*
 * Shows a read-only screen backed by OnlyReadInfoPresenter, which the fragment gets through a Moxy
 * delegate. The view binding is built by hand in inflateBinding. showOfferDetails then fills the
 * title and subtitle and inflates a content layout into the container. onViewCreated sends button
 * and toolbar navigation clicks to the presenter. Both methods cast binding to
 * OnlyReadInfoBinding, so they must run only while that binding is held. Screen arguments are read
 * lazily from the fragment bundle under "args_key" and cached by ArgsDelegate.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.appsflyer.R

import kotlin.reflect.KProperty

import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.profile.about.OnlyReadInfoPresenter

class OnlyReadInfoFragment : BaseMvpFragment(), PolicyOfferView, ArgsHolder<MethodArgs> {

    private val argsDelegate = ArgsDelegate(this)
    /**
     * The delegate is built from the fragment's mvpDelegate, with a tag made from the presenter
     * class and the ".presenter" suffix; PresenterProvider2 receives this fragment.
     */
    private val presenterDelegate: MoxyKtxDelegate<OnlyReadInfoPresenter> = mvpDelegate.let { delegate ->
        MoxyKtxDelegate(
            delegate,
            PresenterTags.build(delegate, OnlyReadInfoPresenter::class.java, ".presenter"),
            PresenterProvider2(this),
        )
    }
    private val presenter: OnlyReadInfoPresenter by presenterDelegate

    override var args: MethodArgs by argsDelegate

    /**
     * Tracks the back press, passes it to the presenter, then reports it as consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.analytics.trackBack()
        presenter.onBackPressed()
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        val view = inflater.inflate(2131558555, container, false)
        // missingId is moved ahead before each lookup. When a lookup returns null, the exception
        // message then names the first required view that was absent.
        var missingId = 2131361922
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131361922) as Toolbar?
        if (toolbar != null) {
            missingId = 2131361965
            val button = ViewBindings.findChildViewById<View>(view, 2131361965) as AppCompatButton?
            if (button != null) {
                missingId = R.id.container
                val frame = ViewBindings.findChildViewById<View>(view, R.id.container) as FrameLayout?
                if (frame != null) {
                    missingId = 2131363320
                    val subtitle = ViewBindings.findChildViewById<View>(view, 2131363320) as TextView?
                    if (subtitle != null) {
                        missingId = 2131363335
                        val title = ViewBindings.findChildViewById<View>(view, 2131363335) as TextView?
                        if (title != null) {
                            // All five child views are required, and the root view is cast to
                            // LinearLayout.
                            return OnlyReadInfoBinding(view as LinearLayout, toolbar, button, frame, subtitle, title)
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup found no view; getResourceName turns missingId into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun showOfferDetails(
        @LayoutRes contentLayout: Int,
        title: String,
        contentDescription: String?,
        paragraphContent: String?,
    ) {
        // binding!! throws if no binding is held, and the cast assumes inflateBinding created it.
        val viewBinding = binding!! as OnlyReadInfoBinding
        viewBinding.title.text = title
        viewBinding.subtitle.setTextOrHide(contentDescription)

        val container = viewBinding.container
        // With container as root, View.inflate adds the inflated layout as a child of container,
        // so each call adds another child.
        View.inflate(context, contentLayout, container)
        // The ?. skips setting text when the content layout has no view with R.id.content.
        container.findViewById<TextView>(R.id.content)?.setTextOrHide(paragraphContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding!! as OnlyReadInfoBinding
        viewBinding.button.setOnClickListener { presenter.onPositiveButtonClick() }
        viewBinding.toolbar.apply {
            // Toolbar navigation calls presenter.onBackPressed directly, without the trackBack
            // analytics call that the fragment's onBackPressed makes first.
            setNavigationOnClickListener { presenter.onBackPressed() }
            setNavigationIcon(2131230982)
            // navigationIcon is read back after setNavigationIcon; the ?. skips tinting if it is
            // null.
            navigationIcon?.tintDrawableRes(requireContext(), 2131100694)
        }
    }

    // Reads the screen arguments from the fragment bundle once and keeps them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsProperty(fragment) {
        /**
         * Stays null until a read succeeds, so a failed read is tried again on the next access.
         */
        var cached: MethodArgs? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): MethodArgs {
            val current = cached
            if (current == null) {
                val arguments = (owner as Fragment).arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The bundle's class loader is set to the one that loaded MethodArgs
                        // before reading, so it can unmarshal that class.
                        arguments.classLoader = MethodArgs::class.java.classLoader
                        BundleParcels.read(arguments, "args_key", MethodArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                if (parcelable != null) {
                    cached = parcelable
                    return parcelable
                }
                // Reached when arguments are null, the read threw BadParcelableException, or
                // BundleParcels.read returned null.
                throw IllegalStateException("Required value was null.")
            }
            return current
        }
    }
}
