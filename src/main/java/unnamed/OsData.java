/*
 * Immutable value holding the device OS release string, the OS code name and a rooted flag. The
 * two strings are taken from Build.VERSION at construction, and the flag is supplied by the
 * caller. equals accepts any StaticSessionData.OsInfo with the same three values. hashCode and
 * toString are built from those same fields.
 */
package unnamed;

import android.os.Build;

public final class OsData extends StaticSessionData.OsInfo {
    /**
     * Os Release.
     */
    public final String osRelease;

    /**
     * Os Code Name.
     */
    public final String osCodeName;

    public final boolean isRooted;

    public OsData(boolean rooted) {
        String releaseCodeName = Build.VERSION.CODENAME;
        String releaseValue = Build.VERSION.RELEASE;

        // Both strings are required. A null release or code name is reported through Logger3.fail
        // and construction is aborted, so equals, hashCode and the getters can rely on non-null
        // values.
        if (releaseValue == null) {
            Logger3.fail("Null osRelease");
            throw null;
        }
        osRelease = releaseValue;
        if (releaseCodeName == null) {
            Logger3.fail("Null osCodeName");
            throw null;
        }
        osCodeName = releaseCodeName;
        isRooted = rooted;
    }

    @Override
    public final boolean isRooted() {
        return isRooted;
    }

    @Override
    public final String getOsCodeName() {
        return osCodeName;
    }

    @Override
    public final String getOsRelease() {
        return osRelease;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Comparison goes through the OsInfo getters, so another OsInfo implementation with equal
        // values counts as equal, not only another OsData.
        if (other instanceof StaticSessionData.OsInfo) {
            StaticSessionData.OsInfo staticData = (StaticSessionData.OsInfo) other;

            if (this.osRelease.equals(staticData.getOsRelease())
                    && this.osCodeName.equals(staticData.getOsCodeName())
                    && this.isRooted == staticData.isRooted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each string's hash by XOR and then multiplies by 1000003. The rooted flag
        // contributes 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
        // Equal objects therefore hash alike.
        int hashValue = 1000003;

        hashValue = (hashValue ^ osRelease.hashCode()) * 1000003;
        hashValue = (hashValue ^ osCodeName.hashCode()) * 1000003;
        hashValue = hashValue ^ (isRooted ? 1231 : 1237);
        return hashValue;
    }

    @Override
    public String toString() {
        StringBuilder valueString = new StringBuilder();

        valueString.append("OsData");
        valueString.append("{osRelease=");
        valueString.append(osRelease);
        valueString.append(", osCodeName=");
        valueString.append(osCodeName);
        valueString.append(", isRooted=");
        valueString.append(isRooted);
        valueString.append("}");
        return valueString.toString();
    }
}
