/*
 * Builds a ja4 from a transport flow based on organizations and a DL flow, with a lambda that
 * turns each transport and DL pair into a TransportInfo.
 */
package unnamed

import ru.syredex.android.common.database.Database

internal class DatabaseSource(private val database: Database) {

    fun createSource(): ja4 {
        return ja4(
            TransportsFlow(OrganizationSourceFlow(database.organization().observeOrganizations())),
            DlSourceFlow(database.getDlDao().observeDls())
        ) { transport, dl ->
            if (transport != null) {
                val grz = transport.transportNumber
                val sts = dl?.transportNumber

                // The STS number is kept only when the DL has one and GRZ is non-empty, so an
                // empty GRZ gives TransportInfo("", null, false).
                if (sts != null && grz.isNotEmpty()) {
                    return@ja4 TransportInfo(grz, sts, false)
                }
                return@ja4 TransportInfo(grz, null, false)
            }
            null
        }
    }

    data class TransportInfo(
        val grzNumber: String,
        val stsNumber: String?,
        val is127Error: Boolean
    )
}
