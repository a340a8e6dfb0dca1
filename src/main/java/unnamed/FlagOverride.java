/*
 * Parcelable record of a named flag value, its target and an enabled bit. equals and hashCode
 * cover all four fields. toString is built by appendTo, which hands the target's part to the
 * target's own appendTo. writeToParcel writes the fields in the SafeParcelWriter header format,
 * and CREATOR produces instances from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Arrays;

public final class FlagOverride extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new FlagOverrideCreator();
    
    public final String name;
    
    public final String value;
    
    public final FlagTarget target;
    
    public final boolean enabled;

    public FlagOverride(
            String name,
            String value,
            FlagTarget target,
            boolean enabled) {
        this.name = name; 
        this.value = value; 
        this.target = target; 
        this.enabled = enabled; 
    }

    /**
     * Produces text such as FlagOverride(dark_mode, on, <target text>, true). A null name or value
     * is appended as the text null.
     */
    public final void appendTo(StringBuilder sb) {
        sb.append("FlagOverride(");
        sb.append(this.name);
        sb.append(", ");
        sb.append(this.value);
        sb.append(", ");
        this.target.appendTo(sb);
        sb.append(", ");
        sb.append(this.enabled);
        sb.append(")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagOverride)) {
            return false;
        }
        FlagOverride that = (FlagOverride) other;
        return Equality.equal(this.name, that.name)
                && Equality.equal(this.value, that.value)
                && Equality.equal(this.target, that.target)
                && this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        // enabled is boxed to Boolean so it can sit in the array with the other fields.
        return Arrays.hashCode(new Object[] {this.name, this.value, this.target, this.enabled});
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        appendTo(result);
        return result.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is kept so that endHeader can fill in the total length once
        // all fields are written.
        int start = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.name);
        SafeParcelWriter.writeString(parcel, 3, this.value);
        SafeParcelWriter.writeParcelable(parcel, 4, this.target, flags);
        // The boolean has no writer call of its own: a header for field 5 with a 4-byte size is
        // written by hand, followed by the int 1 or 0.
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.endHeader(parcel, start);
    }
}
