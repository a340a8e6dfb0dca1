/*
 * Returns the profile id read through the database's profile DAO.
 */
package unnamed

internal class GetProfileIdCoroutine(private val useCase: FineRepository3) {
    suspend fun run(): Any? {
        return useCase.database.profileDao().getProfileId()
    }
}
