/*
 * Renders the remind bottom sheet for its presenter: it forwards close and accept taps to the
 * presenter and carries out the presenter's view commands. The parent fragment, if it implements
 * Listener, is captured in onAttach, cleared in onDetach and told when a reminder is added.
 * setLoading swaps the progress bar with the group of content views.
 */
package ru.syredex.android.registration.inner.sts.remind

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import unnamed.showToastMessage

class AddStsRemindBottomDialog : MvpBottomSheetDialogFragment(), AddStsRemindView {

    interface Listener {
        fun onRemindAdded()
    }

    private val presenter: AddStsRemindBottomPresenter by moxyPresenter(factory = PresenterFactory)

    private var listener: Listener? = null

    private lateinit var closeButton: ImageView
    private lateinit var acceptButton: Button
    private lateinit var loadingBar: ProgressBar
    private lateinit var viewsGroup: Group

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity; if it does not implement
        // Listener, success is simply not reported.
        listener = parentFragment as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_registarion_bottom_remind, container, false)
    }

    override fun onDetach() {
        // Drops the reference so the parent is not held after detach.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.ivClose)
        acceptButton = view.findViewById(R.id.btnAccept)
        loadingBar = view.findViewById(R.id.pbLoading)
        viewsGroup = view.findViewById(R.id.groupViews)

        closeButton.setOnClickListener { presenter.onCloseClicked() }
        acceptButton.setOnClickListener { presenter.onAcceptClicked() }
    }

    override fun close() {
        dismiss()
    }

    override fun onAddSuccess() {
        listener?.onRemindAdded()
    }

    override fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            loadingBar.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's space, so the sheet keeps its height
            // while loading.
            viewsGroup.visibility = View.INVISIBLE
        } else {
            loadingBar.visibility = View.INVISIBLE
            viewsGroup.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
        // Once detached there is no context and the message is dropped.
        context?.let { context -> context.showToastMessage(message) }
    }
}
