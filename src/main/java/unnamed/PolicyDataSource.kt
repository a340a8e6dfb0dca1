/*
 * Looks up a policy by owner id through the user DAO and wraps it in Result2: Success when found,
 * Failure with UnexpectedStateException when absent, and Failure with any thrown exception.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Policy

public class PolicyDataSource(private val database: Database) {

    public suspend fun getPolicy(id: Long): Result2<Policy> {
        return try {
            val userDao = this.database.getUserDao()
            val byOwner = userDao.getByOwner(id)
            if (byOwner != null) {
                Result2.Success(Policy(byOwner))
            } else {
                Result2.Failure(UnexpectedStateException("policy not found for id: $id"))
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }
}
