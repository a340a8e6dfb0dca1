/*
 * Base binder that registers itself under a descriptor and sends each incoming transaction to
 * handleTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {
   public BinderStub2(String descriptor) {
      // Attaching lets queryLocalInterface return this object for the same descriptor inside the
      // process.
      this.attachInterface(this, descriptor);
   }
   
   @Override
   public final IBinder asBinder() {
      return this;
   }
   
   @Override
   public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
      // Codes above 0xFFFFFF (IBinder.LAST_CALL_TRANSACTION) are system transactions that Binder
      // tries first; user codes must carry this stub's interface token, or enforceInterface
      // throws.
      if (code > 16777215) {
         if (super.onTransact(code, parcel, reply, flags)) {
            return true;
         }
      } else {
         parcel.enforceInterface(this.getInterfaceDescriptor());
      }
      
      return this.handleTransaction(code, parcel, reply);
   }
   
   // Concrete stubs override this; the base version always fails.
   public boolean handleTransaction(int code, Parcel parcel, Parcel reply) {
      throw null;
   }
}
