/*
 * Bottom sheet dialog with a list of items, a message field and a submit button, where
 * IncorrectDataPresenter makes the decisions. Clicks, text changes and focus changes go to the
 * presenter. The presenter answers through the IncorrectDataView methods to fill the list, show
 * the message field, enable submit, or switch between loading and error. The sheet cannot be
 * cancelled while loading, and an error or a successful submit makes it cancellable again. On
 * success it posts an empty result under "incorrect_data_request_key" and dismisses.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import basedialog.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.DialogIncorrectDataBinding
import ru.syredex.android.common.utils.showKeyboard
import unnamed.addTextWatcher
import unnamed.getColorCompat
import unnamed.orThrow
import unnamed.setBackgroundColorRes
import unnamed.showToastMessage
import fragmentargs.args
import incorrectdata.IncorrectDataAdapter
import incorrectdata.IncorrectDataView
import kotlinx.parcelize.Parcelize
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App

class IncorrectDataBottomDialog : BaseBottomSheetDialog<DialogIncorrectDataBinding>(), IncorrectDataView {

    /**
     * Moxy runs this factory only when it creates the presenter under this key. The factory reads
     * IncorrectDataArgs from the fragment arguments and hands them to setArgs before returning, so
     * the presenter holds its args before attaching.
     */
    private val presenter by MoxyKtxDelegate(mvpDelegate, IncorrectDataPresenter::class.java.name + ".presenter") {
        val presenter = App.appComponent.incorrectDataPresenter()
        val parcelable = arguments?.let {
            // API 33 added the typed getParcelable. Older versions use the untyped call with a
            // safe cast, which gives null when the stored value is not IncorrectDataArgs.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("args_key", IncorrectDataArgs::class.java)
            } else {
                it.getParcelable<Parcelable>("args_key") as? IncorrectDataArgs
            }
        }
        presenter.setArgs(parcelable.orThrow())
        presenter
    }
    private var adapter: IncorrectDataAdapter? = null

    @Parcelize
    enum class Type : Parcelable {
        HEADER, HEADER_UNITED, PHOTOS_AND_MAP, LAW_PART, NOT_ENOUGH_DATA_ITEM, UIN
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogIncorrectDataBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expanding happens on show because expandSheet does nothing while the view has no
            // parent.
            setOnShowListener { expandSheet() }
            // A tap outside the sheet never closes it; only a cancel or the dialog's own dismiss
            // calls do.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun setupAdapter() {
        adapter = IncorrectDataAdapter(presenter::onItemClick)
        binding.rvItems.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvItems.adapter = adapter
    }

    override fun showItems(data: List<Any>) {
        adapter?.setItems(data)
    }

    /**
     * isInvisible keeps the form's layout space while the progress bar shows. Cancelling stays
     * blocked until showError or sendResultAndDismiss.
     */
    override fun showLoading() {
        isCancelable = false
        binding.pbLoading.isVisible = true
        binding.groupViews.isInvisible = true
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun showError(error: String) {
        isCancelable = true
        binding.pbLoading.isVisible = false
        binding.groupViews.isVisible = true
        context?.showToastMessage(error)
    }

    override fun setupListeners() {
        binding.btnClose.setOnClickListener { presenter.onCloseClick() }
        binding.btnSubmit.setOnClickListener { presenter.onSubmitClick() }
        binding.tilMessage.addTextWatcher { text, _, _, _ -> presenter.onMessageChanged(text.toString()) }
        // Gaining or losing focus and clicking all report to the same presenter handler.
        binding.etMessage.setOnFocusChangeListener { _, _ -> presenter.onMessageFieldClick() }
        binding.etMessage.setOnClickListener { presenter.onMessageFieldClick() }
    }

    override fun sendResultAndDismiss() {
        isCancelable = true
        // The Bundle is empty, so the listener learns only that a submit succeeded, not what was
        // sent.
        setFragmentResult("incorrect_data_request_key", Bundle.EMPTY)
        dismiss()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        with(binding.btnSubmit) {
            this.isEnabled = isEnabled
            // The background switches between the blue and ghost_white resources, and the text
            // color between two raw color resource ids.
            setBackgroundColorRes(if (isEnabled) R.color.blue else R.color.ghost_white)
            setTextColor(
                requireContext().getColorCompat(
                    if (isEnabled) 2131099696 else 2131099700
                )
            )
        }
    }

    override fun setMessageVisible(isVisible: Boolean) {
        binding.tilMessage.isVisible = isVisible
    }

    override fun showMessageKeyboard() {
        context?.showKeyboard(binding.tilMessage)
    }

    override fun setTitle(@StringRes titleResId: Int) {
        binding.tvTitle.setText(titleResId)
    }

    /**
     * This runs on a back press or other cancel, but not on dismiss() from closeDialog or
     * sendResultAndDismiss, so the presenter hears only cancels.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.onDialogCancel()
        super.onCancel(dialog)
    }

    override fun scrollToItem(position: Int) {
        // Waits 300 ms before passing the position to the list.
        handler.postDelayed({ binding.rvItems.D1(position) }, 300)
    }

    /**
     * The behavior comes from the view's parent; if there is no view or no parent, nothing
     * happens.
     */
    private fun expandSheet() {
        (view?.parent as View?)?.let {
            BottomSheetBehavior.from(it).X0(3)
        }
    }

    companion object {

        /**
         * Attaches args to the new dialog through the args extension.
         */
        fun newInstance(args: IncorrectDataArgs) =
            IncorrectDataBottomDialog().apply { this.args(args) }
    }
}
