/*
 * Keeps a source chosen by the constructor and maps a pull-email response from that source to a
 * boolean.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StatusHolder {

    // Holds either a MutableStateFlow<Boolean> or the BackendApi, depending on the constructor used
    val source: Any

    constructor() {
        source = MutableStateFlow(value = false)
    }

    constructor(backendApi: BackendApi) {
        source = backendApi
    }

    suspend fun fetchStatus(token: String): Result<Boolean, Throwable> {
        // This works only for a holder built with a BackendApi; for one built with the other
        // constructor the cast throws ClassCastException.
        return (source as BackendApi).getPullEmailContent(token = token)
            .transformSuspend {
                // The result is true when content is non-blank or uuid is blank, and false only
                // when content is blank and uuid is present.
                if ((!it.content.isNullOrBlank()) || (it.uuid.isNullOrBlank())) {
                    true
                } else {
                    false
                }
            }
    }
}
