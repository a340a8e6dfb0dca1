package unnamed

import kotlinx.coroutines.withContext

internal class AppConfigUpdateAction(
    private val owner: AppConfigManagerImpl
) {

    private val startEmitter = AppConfigEmitter(owner)
    private val finishEmitter = AppConfigEmitter(owner)

    suspend operator fun invoke() {
        // An expired repository triggers a full fetch; otherwise only the start emitter runs and
        // the result counts as success.
        val result = if (owner.repository.isExpired) {
            owner.fetchAppConfig(false)
        } else {
            withContext(owner.dispatchers.io) { startEmitter() }

            Result.Success(Unit)
        }

        // The second pass is skipped only for a successful result when the manager allows it
        if (!owner.shouldSkip() || result is Result.Failure) {
            withContext(owner.dispatchers.io) { finishEmitter() }
        }
    }
}
