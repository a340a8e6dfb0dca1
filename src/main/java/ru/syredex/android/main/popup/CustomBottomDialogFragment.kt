/*
 * A Moxy bottom-sheet dialog shows a titled, colorable list of popup items and is driven by
 * CustomBottomDialogPresenter. newInstance puts a Parcelable Data into the arguments, and the
 * presenter receives those arguments when it is created. The presenter then calls the view methods
 * to fill the list, set title and colors, and open deep links or URLs. Item clicks, the close icon
 * and a sheet dragged to hidden all report back to the presenter. Data writes its fields to a
 * Parcel and reads them back in the same fixed order.
 */
package ru.syredex.android.main.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.popup.adapter.PopupItemsAdapter

class CustomBottomDialogFragment : MvpBottomSheetDialogFragment(), CustomBottomDialogView {

    companion object {

        /**
         * The Data goes under the "data" key of the arguments, which the presenter lambda passes
         * to setArguments.
         */
        fun newInstance(data: Data): CustomBottomDialogFragment {
            return CustomBottomDialogFragment().apply {
                arguments = bundleOf("data" to data)
            }
        }
    }

    data class Data(
        val id: Long,
        val closeIconColor: String?,
        val backgroundColor: String?,
        val title: String,
        val titleColor: String?,
        val items: List<Parcelable>
    ) : Parcelable {

        /**
         * Fields are read in the exact order writeToParcel writes them. The title is read with !!
         * because it is always written from a non-null property.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let { count ->
                ArrayList<Parcelable?>(count).apply {
                    // Items arrive as a count followed by that many parcelables; with two items
                    // the parcel holds int 2, then two parcelables. readParcelable returns a
                    // nullable value, so the list is built nullable and then cast unchecked.
                    repeat(count) {
                        add(parcel.readParcelable(Data::class.java.classLoader))
                    }
                } as List<Parcelable>
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(closeIconColor)
            parcel.writeString(backgroundColor)
            parcel.writeString(title)
            parcel.writeString(titleColor)
            // The count comes before the items so the Parcel constructor knows how many
            // readParcelable calls to make.
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The lambda runs only when Moxy creates the presenter. When there are no arguments, it passes
     * an empty bundle instead of null.
     */
    private val presenter: CustomBottomDialogPresenter by moxyPresenter {
        App.appComponent.customBottomDialogPresenter().apply {
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * Stays null until setupBottomSheet runs, which happens once the dialog is shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private lateinit var adapter: PopupItemsAdapter
    private lateinit var rvList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var ivClose: AppCompatImageView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ).apply {
            // With outside taps disabled, the sheet closes through the close icon, a presenter
            // call, or dragging it to hidden.
            setCanceledOnTouchOutside(false)
            // The sheet container the behavior attaches to exists only after the dialog is shown,
            // so setup waits for this listener.
            setOnShowListener { setupBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_custom_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivClose = view.findViewById(R.id.ivClose)
        rvList = view.findViewById(R.id.rvList)
        tvTitle = view.findViewById(R.id.tvTitle)

        ivClose.setOnClickListener { presenter.onClose() }

        // Item clicks go straight to presenter.clickItem.
        adapter = PopupItemsAdapter(presenter::clickItem)
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
    }

    // <editor-fold desc="View">

    override fun setItems(items: List<Any>) {
        // Relies on adapter having been created in onViewCreated before the presenter pushes
        // items.
        adapter.replaceItems(items)
        adapter.j()
    }

    override fun scrollToPosition(position: Int) {
        rvList.t1(position)
    }

    override fun showTitle(title: String) {
        tvTitle.text = title
    }

    override fun setTitleColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    override fun setBackgroundColor(color: Int) {
        // The color is set on the parent container of the inflated layout; it does nothing while
        // the view is absent.
        view?.parent?.let { AppUtils.setViewBackgroundColor(it as View, color) }
    }

    override fun setCloseIconColor(color: Int) {
        AppUtils.setTint(ivClose, color)
    }

    override fun openDeepLink(deeplink: String) {
        context?.let {
            startActivity(DeepLinkActivity.createIntent(it, deeplink))
        }
        // The dialog is dismissed even when there is no context to start the activity from.
        dismiss()
    }

    override fun openUrl(url: String) {
        context?.let { AppUtils.openLink(it, url) }
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { AppUtils.showToast(it, message) }
    }

    // </editor-fold>

    // <editor-fold desc="BottomSheetDialogFragment">

    private fun setupBottomSheet(di: DialogInterface) {
        // The fragment view's parent is the sheet container; without a view, no behavior or
        // callback is set up.
        val containerView = view?.parent as View? ?: return
        val behavior = BottomSheetBehavior.from(containerView)
        bottomSheetBehavior = behavior
        behavior?.n0(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A sheet dragged fully down is reported like a tap on the close icon, so the
                // presenter handles both the same way.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    presenter.onClose()
                }
            }
        })
    }

    // </editor-fold>
}
