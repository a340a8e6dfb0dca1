/*
 * Rebuilds a CodeFlagParcelable from a SafeParcel-encoded Parcel. It reads fields up to the
 * object's end position, taking field 1 as the int code and field 2 as the boolean flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator4 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean flag = false;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int code = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         // The header's low 16 bits hold the field id; other ids are skipped, and fields missing
         // from the parcel leave code 0 and flag false.
         if ((fieldId & '\uffff') != 1) {
            if ((fieldId & '\uffff') != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               flag = SafeParcelReader.readBoolean(parcel, header);
            }
         } else {
            code = SafeParcelReader.readInt(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new CodeFlagParcelable(code, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CodeFlagParcelable[size];
   }
}
