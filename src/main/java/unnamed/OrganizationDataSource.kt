package unnamed

import ru.syredex.android.common.database.Database

/** The profile's organizations: the stored ones (database) and their deletion on the server. */
class OrganizationDataSource(
    private val api: BackendApi,
    val database: Database,
) {
    /** Deletes the organization on the server, then from the stored ones. */
    suspend fun delete(id: Long): Result<Exception, Unit> {
        val result = api.deleteOrganization(id)
        if (result is Result.Success) database.getTransportDao().deleteById(id)
        return result
    }
}

/** Errors of the organization screen's requests: reported, network errors left out. */
class OrganizationErrorHandler(private val errorReporter: ErrorReporter) {
    fun handle(error: Throwable) = errorReporter.report(error, true)
}
