/*
 * Shows a popup as a bottom sheet whose title, colours and content list are pushed in by
 * CustomBottomDialogPresenter through the DialogView methods here. The presenter is built from the
 * app component and given this fragment's arguments, where it looks for the Data parcel under
 * CUSTOM_POPUP_DATA_KEY. The content is a RecyclerView driven by a PopupAdapter, whose binders
 * pick a view binder for each item class. Item clicks go back to presenter.clickItem. The close
 * icon calls presenter.onDismissed, and the presenter closes the sheet by calling showEmpty.
 */
package ru.syredex.android.main.popup

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.parcelize.Parcelize
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import unnamed.ButtonBlockVO
import unnamed.ButtonPopupVO
import unnamed.CheckBoxBlock
import unnamed.CheckBoxesViewBinder
import unnamed.DialogView
import unnamed.EditTextVO
import unnamed.EditTextViewBinder
import unnamed.HorizontalButtonsViewBinder
import unnamed.IconViewBinder
import unnamed.IconVO
import unnamed.ImageViewBinder
import unnamed.ImageVo
import unnamed.ObjectDiffCallback
import unnamed.PopupAdapter
import unnamed.RadioButtonsViewBinder
import unnamed.ShowListener
import unnamed.SurveyQuestion
import unnamed.TextVO
import unnamed.TextViewBinder
import unnamed.VerticalButtonsViewBinder

/**
 * Диалог показа попапов.
 */
class CustomBottomDialog : MvpBottomSheetDialogFragment(), DialogView {

    /**
     * The factory assigns arguments before Moxy calls onFirstViewAttach, which reads them;
     * requireArguments throws if the fragment was created without a Bundle.
     */
    val presenter by moxyPresenter {
        App.component.customBottomDialogPresenter().also { it.arguments = requireArguments() }
    }

    /**
     * These three views are assigned in onViewCreated, so a view command that runs before then
     * fails with an uninitialized lateinit property.
     */
    lateinit var ivClose: AppCompatImageView

    lateinit var rvList: RecyclerView

    lateinit var tvTitle: TextView

    /**
     * Список контента.
     */
    lateinit var adapter: PopupAdapter

    override fun showItems(items: List<Any>) {
        adapter.submitList(items)
    }

    /**
     * Used as the presenter's close command, so every close path ends in dismiss.
     */
    override fun showEmpty() {
        dismiss()
    }

    override fun showMessage(message: String) {
        // Skipped when the fragment has no context, for example after it has been detached.
        context?.let { AppUtils.showToastMessage(it, message) }
    }

    override fun showText(text: String) {
        tvTitle.text = text
    }

    /**
     * Takes an adapter position, not a count: the presenter passes the index of the last
     * unanswered survey item.
     */
    override fun showCount(count: Int) {
        rvList.scrollToPosition(count)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Theme_Dialog).apply {
            // Taps outside do not close the sheet, so closing goes through the close icon, the
            // sheet being hidden or a presenter command.
            setCanceledOnTouchOutside(false)
            setOnShowListener(ShowListener(this@CustomBottomDialog))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_custom_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivClose = view.findViewById(R.id.ivClose)
        rvList = view.findViewById(R.id.rvList)
        tvTitle = view.findViewById(R.id.tvTitle)

        // Routed through the presenter so that the hide event is logged before the sheet is
        // dismissed.
        ivClose.setOnClickListener { presenter.onDismissed() }

        // Click callbacks arrive as presenter.clickItem(type, extras), where the extras carry keys
        // such as position, id and input.
        adapter = PopupAdapter(ObjectDiffCallback, presenter::clickItem, null).also {
            // регистрируем биндеры (View Factory)
            it.binders.register(ImageVo::class to ImageViewBinder)
            it.binders.register(IconVO::class to IconViewBinder)
            it.binders.register(TextVO::class to TextViewBinder)
            it.binders.register(ButtonBlockVO::class to HorizontalButtonsViewBinder)
            it.binders.register(ButtonPopupVO::class to VerticalButtonsViewBinder)
            it.binders.register(CheckBoxBlock::class to CheckBoxesViewBinder)
            it.binders.register(SurveyQuestion::class to RadioButtonsViewBinder)
            it.binders.register(EditTextVO::class to EditTextViewBinder)
        }
        // A vertical list; the item order matches the presenter's items list, whose indexes the
        // click positions refer to.
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
    }

    /**
     * The colour is an ARGB int produced by Color.parseColor in the presenter.
     */
    override fun setTitleColor(color: Int) = tvTitle.setTextColor(color)

    override fun showIcon(color: Int) {
        AppUtils.setImageTint(ivClose, color)
    }

    override fun showStatusColor(color: Int) {
        // Tints the view's parent rather than the inflated layout; if the view or its parent does
        // not exist yet, nothing happens.
        view?.parent?.let { AppUtils.setBackgroundTint(it as View, color) }
    }

    /**
     * Parcelable класс для передачи данных и байнда во фрагмент.
     */
    @Parcelize
    data class Data(
        /**
         * ID попапа.
         */
        val id: Long,

        /**
         * Цвет иконки закрытия попапа.
         */
        val closeIconColor: String?,

        /**
         * Цвет фона попапа.
         */
        val backgroundColor: String?,

        /**
         * Заголовок попапа.
         */
        val title: String,

        /**
         * Цвет заголовка попапа.
         */
        val titleColor: String?,

        /**
         * Список компонентов попапа.
         */
        val items: ArrayList<Parcelable>
    ) : Parcelable

    /**
     * The presenter reads the Data parcel from the arguments under this key.
     */
    companion object {
        /**
         * Key для [Data].
         */
        const val CUSTOM_POPUP_DATA_KEY = "data"
    }
}
