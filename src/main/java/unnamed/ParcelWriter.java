/*
 * Sends a call to a service through its binder. The call carries a result callback, a name, an
 * integer, a string array and an empty byte array, and the callback completes with the service's
 * reply.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter implements TwoArgConsumer {

    public final String name;

    public final String[] values;

    public ParcelWriter(String str, String[] strArr) {
        this.name = str;
        this.values = strArr;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Callback7 callback = (Callback7) obj2;
        GmsServiceClient client = (PhenotypeClient) obj;
        int index = RequestClient.DEFAULT_INDEX;
        TaskResultCallback resultCallback = new TaskResultCallback(callback);
        ServiceProxy proxy = (PhenotypeServiceStub) client.getService();
        // obtainData gives a parcel from the proxy, and it is filled before transact sends it.
        Parcel parcel = proxy.obtainData();
        // The service reads the arguments in the order they are written, so the write order below
        // must not change.
        ParcelHelper.writeBinder(parcel, resultCallback);
        parcel.writeString(this.name);
        parcel.writeInt(0);
        parcel.writeStringArray(this.values);
        parcel.writeByteArray(null);
        // The call is sent with transaction code 1; the reply arrives through the callback written
        // first.
        proxy.transact(parcel, 1);
    }
}
