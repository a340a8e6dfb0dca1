/*
 * Parcelable metadata holding optional compliance options and an enabled flag, with a shared
 * defaultInstance. equals and hashCode compare the options, the placeholder flag and the enabled
 * flag, while toString shows only the options. Unless the instance is a placeholder, writeToParcel
 * writes a leading int and then a safe-parcel object with the options as field 1 and the flag as
 * field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ApiMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = ApiMetadataCreator.INSTANCE;
    public static final ApiMetadata defaultInstance;
    /**
     * Not set by the constructor and not final. It is assigned after construction and decides
     * whether writeToParcel writes anything.
     */
    public boolean isPlaceholder;
    public final ComplianceOptions complianceOptions;
    public final boolean isEnabled;

    static {
        // The default instance has null options, isEnabled false and isPlaceholder false.
        ApiMetadata apiMetadata = new ApiMetadata(null, false);
        apiMetadata.isPlaceholder = false;
        defaultInstance = apiMetadata;
        new ApiMetadata(null, false).isPlaceholder = true;
    }

    public ApiMetadata(ComplianceOptions complianceOptions, boolean z) {
        this.complianceOptions = complianceOptions;
        this.isEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ApiMetadata) {
            ApiMetadata apiMetadata = (ApiMetadata) obj;
            if (ObjectHelper.equal(this.complianceOptions, apiMetadata.complianceOptions)) {
                boolean z = this.isPlaceholder;
                boolean z2 = apiMetadata.isPlaceholder;
                if (z == z2 && this.isEnabled == apiMetadata.isEnabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean valueOf = Boolean.valueOf(this.isPlaceholder);
        Boolean valueOf2 = Boolean.valueOf(this.isEnabled);
        return Arrays.hashCode(new Object[]{this.complianceOptions, valueOf, valueOf2});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.complianceOptions);
        // The builder is presized to 31 plus the options text length: 30 characters for the prefix
        // and 1 for the closing parenthesis.
        return StringUtils2.joinStrings(new StringBuilder(valueOf.length() + 31), "ApiMetadata(complianceOptions=", valueOf, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A placeholder writes nothing and takes back the four bytes written before it.
        if (this.isPlaceholder) {
            parcel.setDataPosition(parcel.dataPosition() - 4);
            parcel.setDataSize(parcel.dataSize() - 4);
            return;
        }
        parcel.writeInt(-204102970);
        // beginObjectHeader returns a position, and finishObjectHeader needs that position after
        // all fields are written to fill in the object's length.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.complianceOptions, i);
        // Field 2 gets a header of size 4, followed by the flag as one int: 1 for true, 0 for
        // false.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.isEnabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
