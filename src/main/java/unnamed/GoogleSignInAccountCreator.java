/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel encoding. It reads the object header to learn
 * where the object's data ends, then loops over tagged fields and dispatches each by field id to a
 * typed reader, skipping ids it does not handle. Fields absent from the parcel stay null, or 0 for
 * the long, and all eleven values then go to the account constructor in a fixed order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // u is the absolute end position of this object's data, and the loop below stops there.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        while (parcel.dataPosition() < u) {
            // Each field opens with an int header that carries its id and size, and the readers
            // use it to know how many bytes to consume.
            int i = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) i) {
                case 2:
                    // If an id appears twice, the later read overwrites the earlier value.
                    str = SafeParcelReader.createString(parcel, i);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, i);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, i);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, i);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, i, Uri.CREATOR);
                    break;
                case 7:
                    str5 = SafeParcelReader.createString(parcel, i);
                    break;
                case 8:
                    j = SafeParcelReader.readLong(parcel, i);
                    break;
                case 9:
                    str6 = SafeParcelReader.createString(parcel, i);
                    break;
                case 10:
                    arrayList = SafeParcelReader.createTypedList(parcel, i, Scope.CREATOR);
                    break;
                case 11:
                    str7 = SafeParcelReader.createString(parcel, i);
                    break;
                case 12:
                    str8 = SafeParcelReader.createString(parcel, i);
                    break;
                default:
                    // Unrecognized ids are skipped by their declared size, so extra fields do not
                    // break parsing.
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position, which rejects a malformed
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new GoogleSignInAccount(str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new GoogleSignInAccount[i];
    }
}
