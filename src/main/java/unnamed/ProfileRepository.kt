/*
 * Holds a database and a gateway for profile data. It defines the bundle that carries the
 * profile's lists together: transports, dl entries, inn entries, organizations, passports and
 * snils records.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

class ProfileRepository(private val database: Database, private val api: PolicyDeleteGateway) {

    data class ProfileResult(
            val transportList: ArrayList<Any>,
            val dlList: List<Dl>,
            val innList: List<Inn>,
            val organizationList: List<Organization>,
            val passports: List<Passport>,
            val snilses: List<Snils>
    ) {
        /**
         * Written out by hand so the text starts with "Result" rather than the class name.
         */
        override fun toString(): String =
                "Result(transportList=$transportList, dlList=$dlList, innList=$innList, " +
                        "organizationList=$organizationList, passports=$passports, snilses=$snilses)"
    }
}
