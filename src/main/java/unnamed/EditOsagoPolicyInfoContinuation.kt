/*
 * Edits a saved OSAGO policy in two steps. It first saves a copy of the old entity through the
 * policy DAO, with only series, number and end date replaced. It then renames the policy file that
 * dispatcher resolves from the old series and number to the name for the new ones.
 */
package unnamed

suspend fun EditOsagoPolicyUseCase.editOsagoPolicyInfo(editParams: EditOsagoPolicyUseCase.EditParams) {
        val policyDao = database.osagoPolicyDao()
        val oldPolicy = editParams.oldPolicy

        //save the policy with its new series, number and expiration date
        policyDao.save(arrayOf(
            OsagoPolicyEntity(
                id = oldPolicy.id,
                transportId = oldPolicy.transportId,
                rsaId = oldPolicy.rsaId,
                status = oldPolicy.status,
                source = oldPolicy.source,
                series = editParams.newSeries,
                number = editParams.newNumber,
                dateIssue = oldPolicy.dateIssue,
                dateEnd = editParams.newExpirationDate,
                insuranceName = oldPolicy.insuranceName,
                insuranceLogo = oldPolicy.insuranceLogo,
                urlOriginal = oldPolicy.urlOriginal,
                urlShort = oldPolicy.urlShort
            )
        ))

        //rename the stored policy file after the new series and number
        try {
            // Both paths use the same vehicle plate, so only the series and number part of the
            // file name changes.
            val file = dispatcher.getOsagoPolicyFile(editParams.vehiclePlate, oldPolicy.series, oldPolicy.number)
            val newFile = dispatcher.getOsagoPolicyFile(editParams.vehiclePlate, editParams.newSeries, editParams.newNumber)
            file.renameTo(newFile)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }
