/*
 * Binder callback stub for IStatusCallback; when M receives a Status, it forwards it together with
 * the stored Boolean and callback to zfb.a.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback2 extends mh5.a {
    public final Object value;
    public final ofb callback;

    public StatusResultCallback2(Boolean value, ofb callback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void M(Status status) {
        zfb.a(status, this.value, this.callback);
    }
}
