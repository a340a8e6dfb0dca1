/*
 * Runs as a coroutine body that returns whatever prepareLogs yields from the dialog's report
 * repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SupportLogFileCoroutine(
	private val dialog: SupportDialog
) : suspend (CoroutineScope) -> Any? {

	override suspend fun invoke(scope: CoroutineScope): Any? {
		return dialog.reportRepository.prepareLogs()
	}
}
