/*
 * Handles a tap on a policy: if a URL, file link or download URL is known it opens the policy in
 * the view, otherwise it shows the policy form for the current transport's plate.
 */
package unnamed

import ru.syredex.android.profile.transport.ProfileTransportPresenter

suspend fun ProfileTransportPresenter.openPolicyClick(params: OpenPolicyClickParam) {
    val policy = params.policy

    if (params.url != null || !policy.fileLink.isNullOrBlank() || !policy.downloadUrl.isNullOrBlank()) {
        if (params.url != null) {
            viewState.openPolicy(params.url, policy.fileLink, policy.downloadUrl)
        } else policy.fileLink?.let {
            val result = preferences.launch(it)
            val url = result?.absolutePath
            viewState.openPolicy(url, policy.fileLink, policy.downloadUrl)
        } ?: viewState.openPolicy(null, documentUrl = policy.fileLink, downloadUrl = policy.downloadUrl)
    } else {
        // Nothing is shown when there is no transport.
        transport?.let {
            viewState.showPolicyForm(policy.id, AppUtils.removeWhitespace(it.plateText))
        }
    }
}
