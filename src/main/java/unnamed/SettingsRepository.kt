package unnamed

/** The user's contacts for notifications (email and phone) as the backend keeps them. */
class SettingsRepository(private val api: BackendApi) {

    /** email and phone as saved (null when none); the email subscription is on while an email is saved. */
    data class NotificationContacts(
        val email: String?,
        val phone: String?,
        val isEmailSubscriptionEnabled: Boolean,
    )

    suspend fun loadSettings(): Result2<NotificationContacts> {
        val email = when (val response = api.getEmail()) {
            is Result.Success -> response.value.email.takeIf { it.isNotBlank() }
            is Result.Failure -> return Result2.Failure(response.error)
        }
        val phone = when (val response = api.getUser()) {
            is Result.Success -> response.value.phone.takeIf { it.isNotBlank() }
            is Result.Failure -> return Result2.Failure(response.error)
        }
        return Result2.Success(NotificationContacts(email, phone, email != null))
    }

    /** Saves the phone's digits; the saved number comes back. */
    suspend fun savePhone(digits: String): Result2<String> = api.getUserPhone(digits).toResult2 { it.phone }
}

/** A Result as a Result2, its value mapped. */
inline fun <T, R> Result<Exception, T>.toResult2(transform: (T) -> R): Result2<R> = when (this) {
    is Result.Success -> Result2.Success(transform(value))
    is Result.Failure -> Result2.Failure(error)
}
