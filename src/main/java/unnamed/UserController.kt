/*
 * Serves the current User from an in-memory cache, loading it from the settings DAO when the cache
 * is empty or lacks a positive id. Writes users back through updateSettings. Every load also sets
 * the crash reporter's user id.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.syredex.android.common.database.Database

public class UserController(
    private val database: Database,
    private val dispatcher: ErrorReporter
) {

    public suspend fun getUser(): User {
        var data = cachedUser
        // A cached user without a positive id is reloaded on each call.
        if (data != null && data.hasPositiveId()) {
            return data
        } else {
            val settings = database.getSettingsDao().loadConfigs()
            // The stored user id (or "null") becomes the crash reporter's user id
            FirebaseCrashlytics.getInstance().setUserId((settings?.userId).toString())
            if (settings == null) {
                Exception("user is null").printStackTrace()
                // With no stored settings, a default User is cached and returned instead of
                // failing.
                data = User()
            } else {
                data = User(settings.userId.toInt(), settings.salt, settings.msisdn, settings.email)
            }
            cachedUser = data
            return data
        }
    }

    public suspend fun fetchUserState(): Boolean {
        return getUser().hasPositiveId()
    }

    /**
     * Saves the user and keeps it as the cached user.
     */
    public suspend fun saveUser(user: User) {
        val dataSource = database.getSettingsDao()
        dataSource.updateSettings(UserEntity(user.id.toLong(), user.salt, user.msisdn, user.email))
        // The cache changes only after updateSettings returns, so a failing write keeps the old
        // cached user.
        cachedUser = user
    }

    private var cachedUser: User? = null
}
