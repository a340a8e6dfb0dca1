/*
 * Applies a new email to the cached user, if there is one, and to the stored user record.
 */
package unnamed

class UpdateUserEmailContinuation(
    val useCase: UpdateUserEmailUseCase
) {

    suspend operator fun invoke(email: String) {
        with(useCase.userController) {
            cachedUser = cachedUser?.copy(email = email)
            database.getUserDao().updateEmail(email)
        }
    }
}
