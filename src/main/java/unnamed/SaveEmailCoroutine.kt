package unnamed

import ru.syredex.android.common.network.response.EmailResponse

class SaveEmailCoroutine(
    private val useCase: ResultTransformer,
) {
    suspend operator fun invoke(response: EmailResponse): String {
        val email = response.email
        val dispatcher = useCase.dispatcher
        val cachedUser = dispatcher.cachedUser
        // Keeps the cached user in step with the saved email; with no cached user none is created.
        dispatcher.cachedUser = if (cachedUser != null) UserInfo.copyOf(cachedUser, null, email, 7) else null
        dispatcher.database.emailDao().saveEmail(email)
        return email
    }
}
