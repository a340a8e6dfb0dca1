package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.syredex.android.main.MainActivityPresenter

internal class UpdateUserEmailPhoneCoroutine(
    private val scope: CoroutineScope,
    private val presenter: MainActivityPresenter,
) {

    operator fun invoke(): Boolean = with(presenter) {
        // Email and phone updates run as separate coroutines, so one failing does not block the
        // other. Each failure goes to errorReporter.
        scope.launch {
            updateEmailHandler
                .update()
                .mapLeft { e ->
                    errorReporter.report(e, true)
                }
        }.start()
        scope.launch {
            updatePhoneHandler
                .update()
                .mapLeft { e ->
                    errorReporter.report(e, true)
                }
        }.start()
    }
}
