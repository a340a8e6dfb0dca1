/*
 * Rebuilds a ResponseParcel from a Parcel written as a run of headed fields that ends at the
 * offset readHeader returns. Field 1 is the version code, 2 the status and 3 the account. Unknown
 * ids are skipped, so any absent field stays 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel data) {
      AccountParcel account = null;
      StatusParcel status = null;
      int end = ParcelReader.readHeader(data);
      int versionCode = 0;

      while(data.dataPosition() < end) {
         int header = data.readInt();
         // the low 16 bits of the header hold the field id
         char fieldId = (char)header;
         if(fieldId != 1) {
            if(fieldId != 2) {
               if(fieldId != 3) {
                  ParcelReader.skipField(data, header);
               } else {
                  account = ParcelReader.readParcelable(data, header, AccountParcel.CREATOR);
               }
            } else {
               status = ParcelReader.readParcelable(data, header, StatusParcel.CREATOR);
            }
         } else {
            versionCode = ParcelReader.readInt(data, header);
         }
      }

      // Checks that reading stopped exactly at the end offset before the object is built.
      ParcelReader.ensureAtEnd(data, end);
      return new ResponseParcel(versionCode, status, account);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResponseParcel[size];
   }
}
