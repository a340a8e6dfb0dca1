/*
 * Runs a bottom sheet dialog whose text and image are filled by a Moxy presenter through the
 * ConfirmBigSumView setters, and whose buttons forward clicks to that presenter. The presenter is
 * built from the fragment arguments. The arguments Parcelable is read lazily under "args_key" and
 * cached, and saveState and restoreState pass it out and back in through ArgsHolder. The view
 * binding exists only between onCreateView and onDestroyView, so every setter must run within that
 * window or its !! throws. Cancelling the dialog reports an analytics event when the presenter
 * supplies parameters for it.
 */
package unnamed

import android.content.DialogInterface
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.prepay.dialog.ConfirmBigSumPaymentPresenter

class ConfirmBigSumPaymentDialog : MvpBottomSheetDialogFragment(), ConfirmBigSumView, ArgsHolder {

    // region Properties and Methods

    val presenter: ConfirmBigSumPaymentPresenter by moxyPresenter {
        // The factory calls requireArguments(), so the arguments must be set before the presenter
        // is first used, or it throws IllegalStateException.
        ConfirmBigSumPresenterFactory(requireArguments()).getPresenter()
    }

    /**
     * Null before onCreateView succeeds and again after onDestroyView; all setters dereference it
     * with !!.
     */
    private var binding: ConfirmBigSumBinding? = null

    // Reads the arguments from the fragment bundle once and caches them
    private val argsDelegate = object : FragmentArgs<ConfirmBigSumArgs>(this) {

        private var cached: ConfirmBigSumArgs? = null

        // The first call reads the bundle and fills cached, and later calls return cached without
        // touching the bundle again.
        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): ConfirmBigSumArgs {
            val current = cached
            if (current == null) {
                val arguments = fragment.arguments
                val parcelable = if (arguments != null) {
                    try {
                        // The class loader is set so the bundle can unmarshal the
                        // ConfirmBigSumArgs class.
                        arguments.classLoader = ConfirmBigSumArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", ConfirmBigSumArgs::class.java)
                    } catch (e: BadParcelableException) {
                        // An unparcelling failure is treated like a missing value and ends in the
                        // checkNotNull below.
                        null
                    }
                } else {
                    null
                }
                // Throws IllegalStateException when there are no arguments, no "args_key" entry,
                // or the entry could not be unparcelled.
                checkNotNull(parcelable)
                cached = parcelable
                return parcelable
            }
            return current
        }
    }

    private val args by argsDelegate

    // endregion

    companion object

    // region Lifecycle and Listeners

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ConfirmBigSumDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558457, container, false)
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent child; for example, if the secondary button is found but the confirm button
        // is not, it reports 2131362004.
        var missingId = 2131362002
        val secondaryButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362002)
        if (secondaryButton != null) {
            missingId = 2131362004
            val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362004)
            if (confirmButton != null) {
                missingId = 2131362347
                // This guideline, and the text views checked by id alone further down, only have
                // to exist and are not kept in the binding.
                if (ViewBindings.findChildViewById<Guideline>(view, 2131362347) != null) {
                    missingId = 2131362416
                    val image = ViewBindings.findChildViewById<ImageView>(view, 2131362416)
                    if (image != null) {
                        missingId = 2131362421
                        val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                        if (closeButton != null) {
                            missingId = 2131363140
                            val title = ViewBindings.findChildViewById<TextView>(view, 2131363140)
                            if (title != null) {
                                missingId = 2131363149
                                val quantityText = ViewBindings.findChildViewById<TextView>(view, 2131363149)
                                if (quantityText != null) {
                                    missingId = 2131363254
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363254) != null) {
                                        missingId = 2131363256
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363256) != null) {
                                            missingId = 2131363257
                                            val footerText = ViewBindings.findChildViewById<TextView>(view, 2131363257)
                                            if (footerText != null) {
                                                missingId = 2131363324
                                                val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131363324)
                                                if (subtitle != null) {
                                                    missingId = 2131363335
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363335) != null) {
                                                        missingId = 2131363358
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363358) != null) {
                                                            // Casts the inflated root, which throws
                                                            // ClassCastException if it is not a
                                                            // ConstraintLayout.
                                                            val root = view as ConstraintLayout
                                                            this.binding = ConfirmBigSumBinding(
                                                                root,
                                                                secondaryButton,
                                                                confirmButton,
                                                                image,
                                                                closeButton,
                                                                title,
                                                                quantityText,
                                                                footerText,
                                                                subtitle,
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
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops referencing views that are being destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        // закрытие окна
        binding.closeButton.setOnClickListener {
            // dismiss() does not trigger onCancel, so closing through this button reports no
            // analytics event.
            dismiss()
        }

        // дополнительные кнопки
        binding.secondaryButton.setOnClickListener {
            presenter.openMoreInfo()
        }

        // кнопка для перехода в приложение
        binding.confirmButton.setOnClickListener {
            presenter.openApp()
        }
    }

    /**
     * Android calls this when the dialog is cancelled, for example by back or an outside tap, but
     * not on dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val currentPresenter = presenter
        val params = currentPresenter.createAnalyticsParams()
        // The event is sent only when the presenter returns non-null parameters.
        if (params != null) {
            currentPresenter.analyticsManager.reportEvent(2131952282, params)
        }
    }

    // endregion

    // region Initialize Views

    override fun setHeader(source: ImageSource?, text: String) {
        binding!!.run {
            title.text = text

            // With no image source the image is collapsed with GONE, so it takes no space in the
            // layout.
            if (source == null) {
                image.visibility = View.GONE
            } else {
                ImageSource.bind(source, image)
            }
        }
    }

    override fun setSubtitle(text: String) {
        binding!!.subtitle.text = text
    }

    override fun setQuantity(pluralId: Int, quantity: Int) {
        // quantity both selects the plural form and fills the format argument; with quantity 3 the
        // string for that count is chosen and its placeholder becomes 3.
        binding!!.quantityText.text = resources.getQuantityString(pluralId, quantity, quantity)
    }

    override fun setFooter(text: String) {
        binding!!.footerText.text = text
    }

    // endregion

    // region Bundle stuff

    override fun saveState(): ConfirmBigSumArgs = args

    /**
     * The restored Parcelable must be a ConfirmBigSumArgs or the cast throws ClassCastException.
     */
    override fun restoreState(parcelable: Parcelable) {
        argsDelegate.fragment.setArgs(parcelable as ConfirmBigSumArgs)
    }

    // endregion

}
