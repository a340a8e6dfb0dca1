/*
 * A value holder for one profile id; equality, hash and text form all depend on that id alone.
 */
package unnamed;

public final class ProfileEntity {
    public final long profileId;

    public ProfileEntity(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ProfileEntity)) {
            return false;
        }
        ProfileEntity other = (ProfileEntity) o;
        return profileId == other.profileId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, which keeps it consistent with equals on
        // profileId.
        return Long.hashCode(profileId);
    }

    @Override
    public final String toString() {
        return "ProfileEntity(id=" + profileId + ")";
    }
}
