package unnamed

import kotlinx.coroutines.sync.withLock

/** The user's email as the backend has it ("email"), stored as the app's user's email (the main screen's start). */
class GatewayRepository(private val api: BackendApi, val userController: UserController) {
    suspend fun update(): Result<Exception, String> = api.getEmail().mapRightSuspend { response ->
        UpdatePhoneHandler.userLock.withLock { userController.saveUser(userController.getUser().copy(email = response.email)) }
        response.email
    }
}
