/*
 * Shows a bottom-sheet popup with a title, a text, an image and a button, all taken from its
 * arguments bundle. A moxy presenter is created lazily with show and close event names read from
 * the same bundle. inflateBinding builds the binding by hand and fails on the first absent view.
 * onViewCreated unparcels each widget and binds only the ones present. Clicks are tracked by event
 * name through the presenter's router, while link actions go to presenter.handleUrl.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import ru.syredex.android.main.popup.v2.view.content.simple.SimplePopupPresenter

class SimplePopupFragment
    : ViewBindingDialogFragment<SimplePopupBinding>(), SimplePopupView {
    
    companion object {
        
        /**
         * Keys for the bundle read in onViewCreated; the two event keys are read as literal
         * strings in the presenter block.
         */
        private const val ARGUMENT_TITLE = "argument_title"
        private const val ARGUMENT_TEXT = "argument_text"
        private const val ARGUMENT_IMAGE = "argument_image"
        private const val ARGUMENT_BUTTON = "argument_button"
    }
    
    // Arguments are read when moxy first creates the presenter. With no arguments, Bundle.EMPTY
    // leaves both showEvent and closeEvent null.
    private val presenter: SimplePopupPresenter by moxyPresenter {
        App.appComponent.simplePopupPresenter().apply {
            val args = arguments ?: Bundle.EMPTY
            showEvent = args.getString("argument_event_on_show")
            closeEvent = args.getString("argument_event_on_close")
        }
    }

    override fun close() = dismiss()

    /** A widget's click event, reported by name. */
    private fun trackClick(event: String) = presenter.router.trackEventByName(event)
    
    // Views are checked in a fixed order: button, closeIcon, image, text, title. missingId always
    // holds the id being looked up, so if the button exists but closeIcon does not, the exception
    // names closeIcon.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SimplePopupBinding {
        val view = inflater.inflate(R.layout.simple_popup, container, false)
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
        if (button != null) {
            missingId = R.id.closeIcon
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon)
            if (closeIcon != null) {
                missingId = R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                if (image != null) {
                    missingId = R.id.text
                    val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                    if (text != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            return SimplePopupBinding(view as ConstraintLayout, button, closeIcon, image, text, title)
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the missing id goes
        // into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    // Cancelling, for example by back press or an outside tap, tracks closeEvent if one is set,
    // then closes through the view state before the default handling.
    override fun onCancel(dialog: DialogInterface) {
        presenter.closeEvent?.let { presenter.router.trackEventByName(it) }
        presenter.viewState.close()
        super.onCancel(dialog)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The popup opens fully expanded.
        dialog.setOnShowListener { (it as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The icon closes through the view state; closeEvent is tracked only in onCancel.
            closeIcon.setOnClickListener { presenter.viewState.close() }
        }
        
        // With null arguments nothing is bound and the views keep their layout defaults.
        arguments?.apply {
            val titleWidget = try {
                // The bundle's class loader is set to the widget class's loader before each read
                // so it can unparcel that type. A BadParcelableException yields null, and that
                // view is left unbound.
                classLoader = WidgetText::class.java.classLoader
                BundleCompat.getParcelable(this, ARGUMENT_TITLE, WidgetText::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            titleWidget?.let {
                binding.title.bindText(it, ::trackClick) { action ->
                    presenter.handleUrl(action)
                }
            }
            val textWidget = try {
                classLoader = WidgetText::class.java.classLoader
                BundleCompat.getParcelable(this, ARGUMENT_TEXT, WidgetText::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            textWidget?.let {
                binding.text.bindText(it, ::trackClick) { action ->
                    presenter.handleUrl(action)
                }
            }
            // The image is stored as a plain string rather than a parcelable, so it needs no class
            // loader.
            this.getString(ARGUMENT_IMAGE)?.let {
                binding.image.bindImage(it)
            }
            val buttonWidget = try {
                // The button widget has its own class, so the loader is switched to WidgetButton's
                // before reading it.
                classLoader = WidgetButton::class.java.classLoader
                BundleCompat.getParcelable(this, ARGUMENT_BUTTON, WidgetButton::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            buttonWidget?.let {
                // The click tracks the button's event by name, and its view action is handled as a
                // link by the presenter.
                binding.button.bindButton(
                    widgetButton = it,
                    clickAction = ::trackClick,
                    viewAction = { action -> presenter.handleUrl(action) }
                )
            }
        }
    }
}
