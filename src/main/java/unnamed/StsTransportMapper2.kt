/*
 * Maps an Sts to ipa, pairing the Sts with the result of a possible database write made through
 * the use case's taxes DAO.
 */
package unnamed

import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter

class StsTransportMapper2(
    private val component: StsTransportUseCase,
    private val sts: Sts,
    private val stsContext: ProfileStsPresenter.StsData,
) : (Sts) -> ipa<Sts> {

    override fun invoke(it: Sts): ipa<Sts> {
        val transportId = sts.transportId
        // Compares the constructor's sts, not the invoked argument, with the presenter's number.
        // Only a changed number inserts an unsynced fines record for the transport; otherwise
        // wx1.a is used.
        val numberChanged = sts.number != stsContext.number
        val number: qx1 = if (numberChanged) {
            component.database.taxesDao().insert(
                DocumentSyncStateEntity(
                    transportId = transportId,
                    type = DocumentSyncStateEntity.DocumentType.TRANSPORT,
                    data = DocumentSyncStateEntity.DataType.FINES,
                    sync = false,
                    null,
                )
            )
        } else {
            wx1.a
        }
        return ipa(cpa.c(it), number)
    }
}
