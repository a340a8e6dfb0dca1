/*
 * Shows a bottom sheet whose accept button hands control to a Moxy presenter, and the presenter
 * drives the sheet back through the FeedbackView callbacks: progress toggling, a toast, a captcha
 * dialog shown as a child fragment, closing, or confirmation. Confirmation reaches the parent
 * fragment only if that fragment implements Listener. The reference is taken in onAttach and
 * dropped in onDetach. The view fields are lateinit and assigned in onViewCreated, so any callback
 * that touches them must come after the view exists.
 */
package unnamed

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
import ru.syredex.android.common.app.App
import ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment

class AddStsRemindBottomSheet : MvpBottomSheetDialogFragment(),
    FeedbackView {

    /**
     * Implemented by the parent fragment to learn that the user confirmed; the host activity is
     * never checked.
     */
    interface Listener {

        fun onConfirmed()
    }

    /**
     * The factory lambda builds the presenter from the application-wide component when Moxy first
     * needs it.
     */
    private val presenter: AddStsRemindBottomPresenter by moxyPresenter { App.appComponent.carStsRemindBottomPresenter() }

    private lateinit var ivClose: ImageView
    private lateinit var btnAccept: Button
    private lateinit var pbLoading: ProgressBar
    private lateinit var groupViews: Group

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when there is no parent fragment or it does not implement
        // Listener, and confirmations are then dropped.
        listener = parentFragment as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_cb_add_sts_remind, container, false)
    }

    override fun onDetach() {
        // Cleared so the sheet stops holding and calling the parent fragment once it is detached.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose = view.findViewById(R.id.iv_close)
        btnAccept = view.findViewById(R.id.btn_accept)

        pbLoading = view.findViewById(R.id.pb_loading)

        groupViews = view.findViewById(R.id.group_views)

        ivClose.setOnClickListener { dismiss() }
        btnAccept.setOnClickListener { presenter.onAcceptClick() }
        // Registered on the child fragment manager, the same one that showMessage shows the
        // captcha fragment on.
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    /**
     * Confirmation only notifies the listener and does not dismiss the sheet, so closing it is
     * left to the listener or a later close call.
     */
    override fun showEmptyState() {
        listener?.onConfirmed()
    }

    override fun showMessage(urc: UrlArgs, s: String) {
        val fragment = CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, urc, s)
        // Shown with a null tag as a child of this sheet.
        fragment.show(childFragmentManager, null)
    }

    override fun showText(s: String) {
        // The context is null once the fragment is detached, and the toast is then skipped.
        context?.let { AppUtils.showToastMessage(it, s) }
    }

    override fun close() {
        dismiss()
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden views' space, so the sheet does not change
        // height when it switches between loading and content.
        if (visible) {
            pbLoading.visibility = View.VISIBLE
            groupViews.visibility = View.INVISIBLE
        } else {
            pbLoading.visibility = View.INVISIBLE
            groupViews.visibility = View.VISIBLE
        }
    }
}
