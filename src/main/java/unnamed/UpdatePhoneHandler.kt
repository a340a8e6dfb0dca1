package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The user's phone as the backend has it ("user"), stored as the app's user's phone (the main screen's start). */
class UpdatePhoneHandler(private val api: BackendApi, val userController: UserController) {
    suspend fun update(): Result<Exception, String> = api.getUser().mapRightSuspend { updatedUser ->
        userLock.withLock { userController.saveUser(userController.getUser().copy(msisdn = updatedUser.phone)) }
        updatedUser.phone
    }

    companion object {
        /** The phone's and the email's updates run side by side, and each writes the whole user. */
        val userLock = Mutex()
    }
}
