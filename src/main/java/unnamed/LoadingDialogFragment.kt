/*
 * Shows a loading dialog that cannot be dismissed by the user and runs a ResendCodeTimer from view
 * creation until the view is destroyed; the layout comes from createBinding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LoadingDialogFragment : BaseDialogFragment<LoadingDialogBinding>() {

    private var timer: ResendCodeTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the base view is created, so that back presses and outside taps do not cancel
        // the dialog.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timer = ResendCodeTimer(this).also {
            it.start()
        }
    }

    override fun onDestroyView() {
        // Stops the timer together with the view; a fresh timer is started if the view is created
        // again.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingDialogBinding {
        return LoadingDialogBinding.inflate(inflater, container, false)
    }
}
