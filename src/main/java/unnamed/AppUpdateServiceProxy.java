/*
 * Client-side Binder proxy that packs app update requests into Parcels and sends them one-way to a
 * remote service. Both methods write the same layout: the interface token, the package name, a
 * presence flag with the extras Bundle, and then the callback binder. They differ only in the
 * transaction code: 3 for requestInfo and 2 for requestUpdate.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
   public final IBinder remote;

   public AppUpdateServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void requestInfo(String packageName, Bundle extras, InfoCallbackBinder callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      data.writeString(packageName);
      int marker = ParcelSupport.marker;
      // marks the Bundle that follows as present
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      data.writeStrongBinder(callback);

      try {
         // Flag 1 makes the call one-way, so no reply Parcel is read and results can only come
         // back through the callback binder.
         this.remote.transact(3, data, null, 1);
      } finally {
         // Recycling in finally returns the Parcel to the pool even when transact throws.
         data.recycle();
      }
   }

   @Override
   public final void requestUpdate(String packageName, Bundle extras, UpdateCallbackBinder callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      data.writeString(packageName);
      int marker = ParcelSupport.marker;
      // marks the Bundle that follows as present
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      data.writeStrongBinder(callback);

      try {
         this.remote.transact(2, data, null, 1);
      } finally {
         data.recycle();
      }
   }
}
