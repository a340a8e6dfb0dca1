/*
 * Passes the user on to the fines repository's createUserIfNeeded and suspends until that call
 * returns.
 */
package unnamed

suspend fun SyncProfileUseCase.createUserIfNeeded(user: User) {
    finesRepository.createUserIfNeeded(user)
}
