/*
 * Wraps one Organization; toString spells the class name with "VO".
 */
package unnamed

import ru.syredex.android.common.entities.Organization

data class OrganizationSearchVo(val organization: Organization) {
    override fun toString(): String = "OrganizationSearchVO(organization=$organization)"
}
