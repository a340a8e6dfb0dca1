/*
 * Two-argument consumer that sends the stored string to a remote service. It wraps the completion
 * callback in a TaskResultCallback, writes that binder and three strings into a parcel, and
 * transacts it with code 11.
 */
package unnamed;

import android.os.Parcel;

public final class StringParcelWriter implements TwoArgConsumer {
    public final Object value;

    public StringParcelWriter(PolicyDeleteGateway gateway) {
        this.value = gateway;
    }

    public StringParcelWriter(String value) {
        this.value = value;
    }

    public void accept(Object clientObject, Object callbackObject) {
        ServiceClientBase client = (ServiceClientImpl)clientObject;
        Callback7 completion = (Callback7)callbackObject;
        int index = RequestClient.DEFAULT_INDEX;
        TaskResultCallback resultCallback = new TaskResultCallback(completion);
        ProxyBase proxy = (bye)client.getService();
        // The cast succeeds only when the instance was built from the String constructor.
        String text = (String)this.value;
        Parcel params = proxy.obtainData();
        // The parameter order is callback binder, text, empty string, then null.
        ParcelCodec.writeBinder(params, resultCallback);
        params.writeString(text);
        params.writeString("");
        params.writeString((String)null);
        proxy.transact(params, 11);
    }
}
