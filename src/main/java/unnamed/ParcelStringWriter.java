/*
 * Sends the stored text to the client's service. It wraps the callback in a PendingResultCallback,
 * writes that binder and then the text into a parcel, and transacts with code 5.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelStringWriter implements TwoArgConsumer {
    public final String text;

    public ParcelStringWriter(String text) {
        this.text = text;
    }

    @Override
    public final void accept(Object client, Object callback) {
        Callback7 callback7 = (Callback7)callback;
        PhenotypeClient phenotypeClient = (PhenotypeClient)client;
        int i = RequestClient.DEFAULT_INDEX;
        PendingResultCallback resultCallback = new PendingResultCallback(callback7);
        BaseBinderProxy binderProxy = (PhenotypeServiceProxy)phenotypeClient.getService();
        Parcel parcel = binderProxy.obtainParcel();
        // The binder is written before the string, and the receiving side must read them in this
        // same order.
        ParcelHelper.writeStrongBinder(parcel, resultCallback);
        parcel.writeString(text);
        binderProxy.transact(parcel, 5);
    }
}
