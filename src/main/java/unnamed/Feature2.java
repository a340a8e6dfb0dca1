/*
 * Describes a named feature with a version and a rolled-out flag, and writes it to a Parcel in the
 * SafeParcelable field layout. equals, hashCode, toString and the parcel all use the effective
 * version from getVersion. Because of that, Feature2("a", 5, -1, false) and Feature2("a", -1, 5,
 * false) compare equal, since both report version 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Feature2 extends AbstractSafeParcelable {

    /**
     * Used by the Android Parcelable machinery to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Feature2> CREATOR = new FeatureCreator();

    public final String name;

    @Deprecated
    public final int legacyVersion;

    public final long version;

    public final boolean fullyRolledOut;

    public Feature2(String str, int i, long j, boolean z) {
        this.name = str;
        this.legacyVersion = i;
        this.version = j;
        this.fullyRolledOut = z;
    }

    /** Falls back to the legacy version when no version is set. */
    public final long getVersion() {
        long j = this.version;
        // -1 marks the long version as unset; for example, legacyVersion 3 with version -1 reports
        // 3.
        return j == -1 ? this.legacyVersion : j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Feature2) {
            Feature2 feature = (Feature2) obj;
            if (ObjectHelper.equal(this.name, feature.name) && getVersion() == feature.getVersion() && this.fullyRolledOut == feature.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    @Override // java.lang.Object
    public final String toString() {
        ObjectHelper.ToStringHelper helper = new ObjectHelper.ToStringHelper(this);
        helper.add(this.name, "name");
        helper.add(getVersion(), "version");
        helper.add(this.fullyRolledOut, "is_fully_rolled_out");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 4 are written between beginHeader and endHeader, which takes the position
        // that beginHeader returned.
        int beginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.name);
        // Each fixed-size field is preceded by its field id and byte size: 4 for the ints and the
        // boolean, 8 for the long.
        SafeParcelWriter.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        long version = getVersion();
        SafeParcelWriter.writeIntPair(parcel, 3, 8);
        // Field 3 carries the effective version, so an unset long version is written as the legacy
        // value.
        parcel.writeLong(version);
        boolean z = this.fullyRolledOut;
        SafeParcelWriter.writeIntPair(parcel, 4, 4);
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        SafeParcelWriter.endHeader(parcel, beginHeader);
    }

    /**
     * legacyVersion is set to -1, so getVersion returns the given long; if that long is itself -1,
     * getVersion also returns -1.
     */
    public Feature2(String str, long j) {
        this(str, -1, j, false);
    }
}
