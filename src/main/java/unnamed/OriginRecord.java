/*
 * Parcelable record of a name, a parameter bundle, an origin and two long time values. Writing to
 * a parcel is delegated to OriginRecordCreator, which also serves as CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class OriginRecord extends AbstractSafeParcelable {

    public final String name;
    public final ParamsBundle params;
    public final String origin;
    public final long timestampMillis;
    public final long durationMillis;
    public static final Parcelable.Creator<OriginRecord> CREATOR = new OriginRecordCreator();

    /**
     * Copy constructor: the name, params and origin come from the given record, and both time
     * values are replaced with the new ones.
     */
    public OriginRecord(OriginRecord originRecord, long j, long j2) {
        Preconditions7.checkNotNull(originRecord);
        this.name = originRecord.name;
        this.params = originRecord.params;
        this.origin = originRecord.origin;
        this.timestampMillis = j;
        this.durationMillis = j2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.params);
        int length = valueOf.length();
        String str = this.origin;
        int length2 = String.valueOf(str).length();
        String str2 = this.name;
        int length3 = String.valueOf(str2).length();

        // The capacity adds the lengths of the three values to the 21 characters of the labels
        // "origin=" (7), ",name=" (6) and ",params=" (8). A null value counts as the four
        // characters of "null". For example, origin "app", name "open" and params "{}" give
        // 3+4+2+21 = 30.
        StringBuilder sb = new StringBuilder(length + 13 + length2 + 8 + length3);

        Logger3.appendAll(sb, "origin=", str, ",name=", str2);
        return InternalLogger.appendAndBuild(sb, ",params=", valueOf);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field order in the parcel is set by OriginRecordCreator.write; reading it back must
        // follow that same order.
        OriginRecordCreator.write(this, parcel, i);
    }

    public OriginRecord(String str, ParamsBundle paramsBundle, String str2, long j, long j2) {
        this.name = str;
        this.params = paramsBundle;
        this.origin = str2;
        this.timestampMillis = j;
        this.durationMillis = j2;
    }
}
