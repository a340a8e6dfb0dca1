/*
 * Merges the profile carried in the UIN response into the given profile result.
 */
package unnamed

import ru.syredex.android.uin.UinRepository2
import ru.syredex.android.uin.entity.FineUinInfoResponse

internal suspend fun UinRepository2.updateFineTable(
    profileResult: ProfileResult,
    response: FineUinInfoResponse,
) = mergeProfile(profileResult, response.profile)
