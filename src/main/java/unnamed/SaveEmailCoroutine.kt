package unnamed

import ru.syredex.android.common.network.response.EmailResponse

class SaveEmailCoroutine(
    private val useCase: ResultTransformer,
) {
    suspend operator fun invoke(response: EmailResponse): String {
        val email = response.email
        val dispatcher = useCase.dispatcher
        val cachedUser = dispatcher.getUser()
        // Keeps the stored user in step with the saved email; with no stored user none is created.
        if (cachedUser.hasPositiveId()) dispatcher.saveUser(cachedUser.copy(email = email))
        return email
    }
}
