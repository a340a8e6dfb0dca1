/*
 * Stores the response's driver license through the DAO and returns that license's id.
 */
package unnamed

import ru.syredex.android.common.network.response.DlResponse

suspend fun DriverLicenseRepositoryImpl.addDlCoroutine(response: DlResponse): Long {
    val entity = arrayOf(response.dl.toEntity())
    database.dlDao().insertDriverLicenses(entity)
    return response.dl.id
}
