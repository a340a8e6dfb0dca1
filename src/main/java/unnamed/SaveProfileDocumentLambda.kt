package unnamed

import ru.syredex.android.common.network.response.ProfileDocumentResponse
import ru.syredex.android.profile.entities.ProfileDocument

class SaveProfileDocumentLambda(private val useCase: ProfileDocumentLoader) {

    suspend operator fun invoke(response: ProfileDocumentResponse): ProfileDocument {
        val profileDocument = response.profileDocument
        // Only id and profile id are stored; the full document is returned to the caller unchanged.
        useCase.database.getStsDao().processBatch(
                        ProfileDocumentEntity(
                                id = profileDocument.id,
                                profileId = profileDocument.profileId
                        )
        )
        return profileDocument
    }
}
