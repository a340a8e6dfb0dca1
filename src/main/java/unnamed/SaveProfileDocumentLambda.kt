package unnamed

import ru.syredex.android.common.network.response.ProfileDocumentResponse
import ru.syredex.android.profile.entities.ProfileDocument

class SaveProfileDocumentLambda(private val useCase: ProfileDocumentLoader) {

    suspend operator fun invoke(response: ProfileDocumentResponse): ProfileDocument {
        val profileDocument = response.profileDocument
        // Only id and type are stored; the full document is returned to the caller unchanged.
        useCase.database.batchProcessor().processBatch(
                arrayOf(
                        ProfileDocumentEntity(
                                id = profileDocument.id,
                                type = profileDocument.type
                        )
                )
        )
        return profileDocument
    }
}
