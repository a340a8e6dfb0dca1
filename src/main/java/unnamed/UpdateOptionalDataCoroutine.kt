/*
 * Starts three loads concurrently in the caller's scope, then waits for each in list order; await
 * rethrows a task's failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UpdateOptionalDataCoroutine(private val useCase: RegisterUseCase) {

    suspend operator fun invoke(scope: CoroutineScope) {
        listOf(
            scope.async { useCase.checkVersion() },
            scope.async { useCase.abTestUseCase.runSuspending() },
            scope.async { useCase.settingsUseCase.load() }
        ).forEach { it.await() }
    }
}
