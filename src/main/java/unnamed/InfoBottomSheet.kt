/*
 * Shows an info dialog as a bottom sheet. The presenter is built through moxy with injection. The
 * class implements the InfoDialogView calls that put a title, subtitle, button text, image and
 * list items into the view binding. The InfoDialog argument is read lazily from the fragment's
 * arguments and is kept once found. The dialog opens fully expanded in a fixed bottom-sheet theme.
 */
package unnamed

import android.app.Dialog
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.taxes.add.v1.infodialog.InfoDialogPresenter
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog

internal class InfoBottomSheet : ViewBindingDialogFragment<InfoBottomSheetBinding>(),
    ArgsHolder<InfoDialog>,
    InfoDialogView {

    private val presenter by moxyPresenter {
        createPresenter<InfoDialogPresenter>(createKodeinConfig = { injector().inject(this) })
    }
    /**
     * On first access, reads the InfoDialog from the fragment's arguments under args_key and
     * caches it in value. Later reads return the cached object without touching the bundle.
     */
    override var args: InfoDialog by object : FragmentArgument<InfoDialog>(this) {
        private var value: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoDialog {
            val cached = value
            if (cached == null) {
                val arguments = fragment.arguments
                val parcelable = if (arguments != null) {
                    try {
                        // Setting the class loader lets the bundle unparcel InfoDialog. A
                        // BadParcelableException becomes null here instead of being thrown.
                        arguments.classLoader = InfoDialog::class.java.classLoader
                        BundleUtils.getParcelable(arguments, "args_key", InfoDialog::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // Missing arguments, a missing key or a parcel failure all end here with
                // IllegalStateException. Nothing is cached then, so the next read tries the bundle
                // again.
                checkNotNull(parcelable)
                value = parcelable
                return parcelable
            }
            return cached as InfoDialog
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ) = InfoBottomSheetBinding.inflate(
       layoutInflater,container,false
    )

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun setSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    override fun setupViews() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            // Registers IconTextBinder for ListItem.IconText items, the one delegate added here.
            adapter = InfoItemsAdapter(IdAndContentsEquals, InfoItemsDiffer(), null).apply {
                delegates.add(Pair(ListItem.IconText::class, IconTextBinder))
            }
        }
        binding.buttonBlock.apply {
            view.setBackgroundStyle(2131099698)
            text.setTextStyle(2131099681)
            // Tapping the button block only dismisses the dialog.
            view.setOnClickListener { dismiss() }
        }
    }

    override fun setButtonText(text: String) {
        binding.buttonBlock.text.text = text
    }

    override fun showInfo(image: ImageModel) = with(binding) {
        ImageModel.bind(image, icon)
    }

    /**
     * Casts the adapter installed by setupViews, so calling this before setupViews fails the cast.
     */
    override fun showItems(items: List<Any>) {
        (binding.recycler.adapter as InfoItemsAdapter).submitItems(items)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style. The fixed bottom-sheet theme set here is what
        // onCreateDialog passes to BottomSheetDialog through theme.
        setStyle(0, R.style.Theme_SyreDex_BottomSheetDialog_Style_Fixed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Swapped in on show, once the sheet view exists. The new behavior starts expanded, so
            // the sheet opens fully. If the sheet view is not a FrameLayout, nothing changes.
            setOnShowListener {
                (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)?.run {
                    (layoutParams as CoordinatorLayout.LayoutParams).behavior =
                        BottomSheetBehavior<FrameLayout>().apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                }
            }
        }
    }
}
