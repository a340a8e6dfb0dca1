/*
 * Parcelable record of strings, timestamps, a flag and three OriginRecord references. It has a
 * copy constructor, a full constructor and writeToParcel; the CREATOR field is what Android uses
 * to build instances back from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Three fields are final, so after construction only the remaining fields can be changed on an
 * instance.
 */
public final class ParcelableData extends t2 {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelableDataCreator();
    public String key;
    public String name;
    public UserAttribute status;
    public long startTime;
    public boolean enabled;
    public String description;
    public final OriginRecord primaryRef;
    public long endTime;
    public OriginRecord secondaryRef;
    public final long createdTime;
    public final OriginRecord tertiaryRef;

    /**
     * Copies field by field, so the copy shares its UserAttribute and OriginRecord objects with
     * other instead of duplicating them.
     */
    public ParcelableData(ParcelableData other) {
        vm8.h(other);
        this.key = other.key;
        this.name = other.name;
        this.status = other.status;
        this.startTime = other.startTime;
        this.enabled = other.enabled;
        this.description = other.description;
        this.primaryRef = other.primaryRef;
        this.endTime = other.endTime;
        this.secondaryRef = other.secondaryRef;
        this.createdTime = other.createdTime;
        this.tertiaryRef = other.tertiaryRef;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written under ids 2 to 12 in declaration order; the value returned here is
        // passed back in the final call.
        int header = pz.m(dest, 20293);
        pz.h(dest, 2, this.key);
        pz.h(dest, 3, this.name);
        pz.g(dest, 4, this.status, flags);
        long startTime = this.startTime;
        // Primitive fields are not handed to pz.h or pz.g; after a pz.l call they go straight to
        // the Parcel.
        pz.l(dest, 5, 8);
        dest.writeLong(startTime);
        boolean enabled = this.enabled;
        pz.l(dest, 6, 4);
        // The boolean is stored as an int: 1 for true, 0 for false.
        dest.writeInt(enabled ? 1 : 0);
        pz.h(dest, 7, this.description);
        pz.g(dest, 8, this.primaryRef, flags);
        long endTime = this.endTime;
        pz.l(dest, 9, 8);
        dest.writeLong(endTime);
        pz.g(dest, 10, this.secondaryRef, flags);
        pz.l(dest, 11, 8);
        dest.writeLong(this.createdTime);
        pz.g(dest, 12, this.tertiaryRef, flags);
        // This must run after every field has been written, using the same header value obtained
        // at the start.
        pz.n(dest, header);
    }

    public ParcelableData(String key, String name, UserAttribute status, long startTime, boolean enabled, String description, OriginRecord primaryRef, long endTime, OriginRecord secondaryRef, long createdTime, OriginRecord tertiaryRef) {
        this.key = key;
        this.name = name;
        this.status = status;
        this.startTime = startTime;
        this.enabled = enabled;
        this.description = description;
        this.primaryRef = primaryRef;
        this.endTime = endTime;
        this.secondaryRef = secondaryRef;
        this.createdTime = createdTime;
        this.tertiaryRef = tertiaryRef;
    }
}
