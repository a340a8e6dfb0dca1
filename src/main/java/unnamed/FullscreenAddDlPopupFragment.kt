/*
 * Shows a full-screen dialog whose texts, image, background colours and action button all come
 * from its arguments Bundle, and whose Moxy presenter drives it through the ReloadableView
 * methods. inflateBinding checks that every required child view exists and builds the binding.
 * onViewCreated then fills those views and wires the close and action buttons. Each button first
 * reports its widget's click event through the presenter's router, then either dismisses the
 * dialog or calls onAddClick. While the presenter reports loading, a progress overlay is shown and
 * the dialog cannot be cancelled; a cancel reports the presenter's close event.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import moxy.ktx.moxyPresenter

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import ru.syredex.android.main.popup.v2.view.content.fullscreen.dl.FullscreenAddDlPopupPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class FullscreenAddDlPopupFragment : ViewBindingDialogFragment<FullscreenAddDlPopupBinding>(), ReloadableView {

    /**
     * The factory result is cast, so a factory returning any other presenter type throws
     * ClassCastException when the presenter is first accessed.
     */
    val presenter: FullscreenAddDlPopupPresenter by moxyPresenter {
        FullscreenAddDlPresenterFactory(this).invoke() as FullscreenAddDlPopupPresenter
    }

    /** A widget's click event, reported by name. */
    private fun trackClick(event: String) = presenter.router.trackEventByName(event)

    /**
     * dismiss() does not go through onCancel, so closing this way does not report
     * presenter.closeEvent.
     */
    override fun close() = dismiss()

    override fun showError(bundle: Bundle) {
        context?.let {
            AppUtils.showToastMessage(it, AppUtils.getErrorMessage(it, bundle))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FullscreenAddDlPopupBinding {
        val view = inflater.inflate(2131558454, container, false)
        // id is reassigned before each lookup, so when a check fails the exception at 132 names
        // the view that was missing.
        var id = 2131361993
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (actionButton != null) {
            val root = view as ConstraintLayout
            id = 2131362095
            val progress = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (progress != null) {
                id = 2131362402
                val image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (image != null) {
                    id = 2131362836
                    // The ProgressBar, Space and LinearLayout only have to exist and are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                        id = 2131362951
                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                            id = 2131363145
                            val closeButton = ViewBindings.findChildViewById<TextView>(view, id)
                            if (closeButton != null) {
                                id = 2131363321
                                val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (subtitle != null) {
                                    id = 2131363335
                                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (title != null) {
                                        id = 2131363395
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                            // The root ConstraintLayout fills two of the binding's
                                            // slots.
                                            return FullscreenAddDlPopupBinding(
                                                root,
                                                actionButton,
                                                root,
                                                progress,
                                                image,
                                                closeButton,
                                                subtitle,
                                                title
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
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun reloadData() {
        // Nothing is reloaded here; a toast is the only effect.
        context?.let { AppUtils.showToast(it, 2131953402) }
    }

    override fun showLoading() {
        // While progress is visible the dialog cannot be dismissed by back press or an outside
        // tap; hideLoading restores this.
        isCancelable = false
        binding.progress.isVisible = true
    }

    override fun hideLoading() {
        isCancelable = true
        binding.progress.isVisible = false
    }

    /**
     * This runs only on a cancel, such as a back press or an outside tap, which showLoading
     * blocks; if closeEvent is set it is reported before the default handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.closeEvent?.let(::trackClick)
        super.onCancel(dialog)
    }

    override fun showMessage(urlArgs: UrlArgs, text: String) {
        WebViewCaptchaFragment.createCaptchaFragment(urlArgs, text).show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            val title = try {
                // The class loader is set before each read so WidgetText can be unmarshalled; a
                // BadParcelableException leaves that view unbound instead of crashing.
                args.classLoader = WidgetText::class.java.classLoader
                BundleCompat.getParcelable(args, "argument_title", WidgetText::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            title?.let {
                binding.title.bindText(it)
            }
            val subtitle = try {
                args.classLoader = WidgetText::class.java.classLoader
                BundleCompat.getParcelable(args, "argument_subtitle", WidgetText::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            subtitle?.let {
                binding.subtitle.bindText(it)
            }
            val close = try {
                args.classLoader = WidgetText::class.java.classLoader
                BundleCompat.getParcelable(args, "argument_close", WidgetText::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            close?.let {
                binding.closeButton.bindText(it)
                // The listener reports the close text's own eventClicked, not
                // presenter.closeEvent, and then dismisses.
                binding.closeButton.setOnClickListener { _ ->
                    it.eventClicked?.let(::trackClick)
                    close()
                }
            }
            args.getString("argument_image")?.let {
                binding.image.bindImage(it)
            }
            val background = binding.background
            // Malformed color strings are treated as absent
            val startColor = args.getString("argument_background_1")?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            }
            val endColor = args.getString("argument_background_2")?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            }
            // Either color may be null here when its key is missing or unparsable.
            // One colour gives a flat background, two a left-to-right gradient (as the stories do).
            when {
                // For example, "#FF0000" and "#0000FF" give a red-to-blue gradient, "#FF0000"
                // alone gives flat red, and with neither colour the background is left untouched.
                startColor != null && endColor != null -> background.background =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
                (startColor ?: endColor) != null -> background.setBackgroundColor((startColor ?: endColor)!!)
            }
            val button = try {
                // The class loader is switched to WidgetButton's for this read, for the same
                // reason as for the texts.
                args.classLoader = WidgetButton::class.java.classLoader
                BundleCompat.getParcelable(args, "argument_button", WidgetButton::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            button?.let {
                binding.actionButton.bindButton(it)
                // The button adds the licence; its click event is reported first.
                binding.actionButton.setOnClickListener { _ ->
                    it.eventClicked?.let(::trackClick)
                    // The click event is reported before onAddClick runs, so it is recorded even
                    // if adding then fails.
                    presenter.onAddClick()
                }
            }
        }

        // The listener is registered whether or not any arguments were passed.
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    companion object
}
