/*
 * Decodes incoming binder transactions for a status callback. Each known code reads a Status and,
 * for codes 1 to 3, a second parcelable, then calls ParcelCodec.enforceNoData. Codes 1 and 2
 * dispatch to onFlagResult or onStatusParcelResult and return true. Codes 3 and 4 make a static
 * call with no arguments and return false, as does any other code.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends ParcelableStub implements StatusCallback {

   public StatusCallbackStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean onTransact(int code, Parcel parcel, Parcel ignored) {
      Status status;
      StatusUrlParcel statusUrl;
      FlagParcelable flag;
      StatusParcel statusParcel;
      // Unknown codes return false without reading the parcel.
      if(code != 1) {
         if(code != 2) {
            if(code != 3) {
               if(code != 4) {
                  return false;
               } else {
                  status = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
                  ParcelCodec.enforceNoData(parcel);
                  com.appsflyer.internal.y.a();
                  return false;
               }
            } else {
               status = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
               statusUrl = (StatusUrlParcel)ParcelCodec.readParcelable(parcel, StatusUrlParcel.CREATOR);
               ParcelCodec.enforceNoData(parcel);
               com.appsflyer.internal.y.a();
               return false;
            }
         } else {
            status = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
            statusParcel = (StatusParcel)ParcelCodec.readParcelable(parcel, StatusParcel.CREATOR);
            ParcelCodec.enforceNoData(parcel);
            this.onStatusParcelResult(status, statusParcel);
            return true;
         }
      } else {
         // Reads follow the order the values were written: the Status first, then the code's
         // second parcelable.
         status = (Status)ParcelCodec.readParcelable(parcel, Status.CREATOR);
         flag = (FlagParcelable)ParcelCodec.readParcelable(parcel, FlagParcelable.CREATOR);
         ParcelCodec.enforceNoData(parcel);
         this.onFlagResult(status, flag);
         return true;
      }
   }
}
