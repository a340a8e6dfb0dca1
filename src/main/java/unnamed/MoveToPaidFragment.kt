/*
 * Hosts the move-to-paid screen: it builds its view binding by hand, passes the MoveArgs read
 * through MoveArgsDelegate to a Moxy presenter, and implements the view calls the presenter makes
 * for texts, title, loading and errors. The action button asks the presenter to move to paid, and
 * back navigation closes the presenter's result bus.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.fines.move.MoveArgs
import ru.syredex.android.fines.move.MoveToPaidPresenter
import ru.syredex.android.loading.LoadingDialog

class MoveToPaidFragment : BaseMvpFragment2<MoveToPaidBinding>(), MoveToPaidView, ArgsHolder<MoveArgs> {

    override var args: MoveArgs by MoveArgsDelegate(this)
    /**
     * Reading args here runs the delegate's lookup if nothing is cached yet, so a fragment added
     * without its args fails when the presenter is created.
     */
    private val presenter: MoveToPaidPresenter by moxyPresenter {
        // The args are read from the fragment arguments, which the factory set before adding it.
        App.appComponent.moveToPaidPresenter().also { it.args = args }
    }

    /**
     * Without a context, as when the fragment is detached, the error payload is dropped.
     */
    override fun showError(bundle: Bundle) {
        val context = context
        if (context != null) {
            AppUtils.handlePayload(context, bundle)
        }
    }

    /**
     * This and bindStrings fill the same four text views from different string sets, so whichever
     * ran last decides what shows.
     */
    override fun setPaymentTexts() = with(binding) {
        text1.setText(R.string.to_paid_1)
        text2.setText(R.string.to_paid_2)
        text3.setText(R.string.to_paid_3)
        text4.setText(R.string.to_paid_4)
    }

    override fun bindStrings() = with(binding) {
        text1.setText(R.string.move_to_paid_1)
        text2.setText(R.string.move_to_paid_2)
        text3.setText(R.string.move_to_paid_3)
        text4.setText(R.string.move_to_paid_4)
    }

    /**
     * Checks each required child in order, setting id before each lookup so that, on the first
     * null, the exception names exactly that view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoveToPaidBinding {
        val view = inflater.inflate(2131558553, container, false)
        var id = 2131362014
        val actionButton = ViewBindings.findChildViewById<View>(view, 2131362014) as AppCompatButton?
        if (actionButton != null) {
            val root = view as LinearLayout
            id = 2131363081
            val toolbar = ViewBindings.findChildViewById<View>(view, 2131363081) as Toolbar?
            if (toolbar != null) {
                id = 2131363157
                val text1 = ViewBindings.findChildViewById<View>(view, 2131363157) as TextView?
                if (text1 != null) {
                    id = 2131363202
                    val text2 = ViewBindings.findChildViewById<View>(view, 2131363202) as TextView?
                    if (text2 != null) {
                        id = 2131363321
                        val text3 = ViewBindings.findChildViewById<View>(view, 2131363321) as TextView?
                        if (text3 != null) {
                            id = 2131363335
                            val text4 = ViewBindings.findChildViewById<View>(view, 2131363335) as TextView?
                            if (text4 != null) {
                                return MoveToPaidBinding(root, actionButton, toolbar, text1, text2, text3, text4)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        // If no dialog carries the tag nothing happens, and allowing state loss lets hiding still
        // work after the state is saved.
        val fragment = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        fragment?.dismissAllowingStateLoss()
    }

    override fun setToolbarTitle(titleRes: Int) {
        val toolbar = binding.toolbar
        // Navigation clicks take the same path as back presses, so they also close the result bus;
        // the Boolean result is ignored.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(titleRes)
    }

    override fun setupListeners() = with(binding) {
        actionButton.setOnClickListener { presenter.moveToPaid() }
    }

    /**
     * Always reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        presenter.resultBus.close()
        return true
    }

}
