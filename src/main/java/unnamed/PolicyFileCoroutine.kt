package unnamed

import android.net.Uri
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.osago.policy.ShowPolicyPresenter

/**
 * Passes the selected policy file to the repository.
 *
 * @param uri URI of the selected file
 */
fun ShowPolicyPresenter.onFileSelected(uri: Uri) {
    presenterScope.launch {
        // Args must be PolicyPreviewArgs. Any other type throws ClassCastException inside the
        // launched coroutine.
        val policyNumber = (stateHolder.args as PolicyPreviewArgs).policyNumber
        repository.upload(policyNumber, uri, true, null)
    }
}
