/*
 * Saves the phone number from a server response in both the in-memory cached user and the users
 * database, then returns that number to the caller.
 */
package unnamed

import ru.syredex.android.common.network.response.PhoneResponse

class SavePhoneCoroutine(
    private val savePhoneUseCase: SavePhoneUseCase
) {

    suspend operator fun invoke(phoneResponse: PhoneResponse): String {
        val phone = phoneResponse.phone
        val userController = savePhoneUseCase.userController
        // Refresh the cached user, then persist the new number
        userController.cachedUser = userController.cachedUser?.copy(msisdn = phone)
        userController.database.userDao().updateMsisdn(phone)
        return phone
    }
}
