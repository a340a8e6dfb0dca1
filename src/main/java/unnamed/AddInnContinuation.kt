/*
 * Takes an INN response, passes the INN's payload to the repository DAO's filterOutExcluded, and
 * returns the INN unchanged.
 */
package unnamed

import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.network.response.InnResponse

internal class AddInnContinuation(
    private val repository: ProfileDocumentRepository
) {

    suspend operator fun invoke(response: InnResponse): Inn {
        val inn = response.inn
        repository
            .dao
            .filterOutExcluded(inn.toPayload())
        return inn
    }
}
