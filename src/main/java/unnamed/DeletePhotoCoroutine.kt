/*
 * Loads the photo store page for the policy's transport, then syncs that policy into the store.
 */
package unnamed

import ru.syredex.android.common.entities.Policy

public class DeletePhotoCoroutine(
	private val useCase: DeletePhotoUseCase
) {
	public suspend operator fun invoke(policy: Policy) {
		val store = useCase.store.getPhotoStore()
		store.fetchPage(policy.transportId)
		store.syncItems(arrayOf(policy.toDto()))
	}
}
