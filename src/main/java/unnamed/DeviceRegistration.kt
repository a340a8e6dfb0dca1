package unnamed

/**
 * The Preloader the fine and tax syncs run before syncing, and App runs once at start
 * (StartupTask): with no stored user, this device is registered through the new-user call
 * ProfileRepository2 makes (newuser, whose success NewUserCaller keeps per key, so both end with
 * the same user), and the user is stored where the session (SessionInterceptor) reads it. A failed
 * call stores nothing; the next run tries again.
 */
class DeviceRegistration(
    private val userController: UserController,
    private val newUserCaller: NewUserCaller,
) : Preloader {
    override suspend fun run() {
        if (userController.fetchUserState()) {
            return
        }
        newUserCaller.newUserCall.load("").mapRight { User(it.id, it.salt) }.mapSuspend { userController.saveUser(it) }
    }
}
