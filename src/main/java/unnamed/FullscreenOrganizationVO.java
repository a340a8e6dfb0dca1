/*
 * Value wrapper around one Organization whose equality, hash and string form all come from that
 * organization.
 */
package unnamed;

import ru.syredex.android.common.entities.Organization;

public final class FullscreenOrganizationVO {

	public final Organization organization;

	public FullscreenOrganizationVO(Organization organization) {
		this.organization = organization;
	}

	@Override
	public final boolean equals(Object o) {
		// Two wrappers are equal when their organizations are equal. A null organization makes
		// equals and hashCode throw NullPointerException.
		if (this != o) {
			if (o instanceof FullscreenOrganizationVO) {
				FullscreenOrganizationVO other = (FullscreenOrganizationVO) o;
				if (this.organization.equals(other.organization)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return this.organization.hashCode();
	}

	@Override
	public final String toString() {
		return "FullscreenOrganizationVO(organization=" + this.organization + ')';
	}
}
