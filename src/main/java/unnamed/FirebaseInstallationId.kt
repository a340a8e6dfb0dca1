/*
 * Holds an installation id and auth token, either possibly null.
 */
package unnamed

internal data class FirebaseInstallationId(
        val fid: String?, val authToken: String?)
