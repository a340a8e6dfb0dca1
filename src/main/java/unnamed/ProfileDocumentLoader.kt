/*
 * Loads the profile document for the first stored profile, preferring local data. It reads the
 * first STS record cached for that profile id and wraps it as a ProfileDocument; only when none is
 * cached does it ask the backend and pass the result through SaveProfileDocumentLambda.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.ProfileDocument

class ProfileDocumentLoader(
    private val remote: BackendApi,
    val database: Database,
) {

    suspend fun loadDocument(): Result<Exception, ProfileDocument> {
        val profiles = database.getPolicyDao().getAllProfiles()
        // With no stored profiles the id falls back to 0, and that id is still used for both the
        // cache and backend lookups.
        val id = profiles.firstOrNull()?.profileId ?: 0L
        val stsDocuments = database.getStsDao().fetchPage(id)

        return if (stsDocuments.isNotEmpty()) {
            stsDocuments.first().let { Result.Success(ProfileDocument(it.id, it.profileId)) }
        } else {
            remote.getProfileDocument(id).mapSuspend { SaveProfileDocumentLambda(this)(it) }
        }
    }

}
