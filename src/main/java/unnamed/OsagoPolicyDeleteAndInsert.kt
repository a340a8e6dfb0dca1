/*
 * A suspending pass-through to OsagoPolicyDao.deleteAndInsert, with the given DAO, license id and
 * policies.
 */
package unnamed

internal suspend fun deleteAndInsert(dao: OsagoPolicyDao_Impl, licenseId: Long, policies: ArrayList<OsagoInfoMain>) {
    OsagoPolicyDao.deleteAndInsert(dao, licenseId, policies)
}
