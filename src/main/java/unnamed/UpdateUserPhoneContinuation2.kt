package unnamed

import ru.syredex.android.common.network.response.UserResponse

internal suspend fun UpdatePhoneHandler.updateUserPhone(
    updatedUser: UserResponse
): String {
    val phone = updatedUser.phone
    // Keep the cached user in sync before persisting the new phone
    userController.cachedUser = userController.cachedUser?.copy(phone = phone)
    userController.database.userDao().updatePhone(phone)
    return phone
}
