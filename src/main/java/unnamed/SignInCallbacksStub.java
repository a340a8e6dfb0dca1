/*
 * Dispatches incoming binder transactions for sign-in callbacks by the code passed in statusCode.
 * Codes 3, 4, 6, 7, 8 and 9 read their typed parcelables in a fixed order and then call
 * enforceNoDataAvail on the parcel; only code 8 acts on its data, by posting a
 * SignInResponseRunnable to the callbacks' handler. Handled codes write a no-exception reply and
 * return true; any other code returns false without touching reply.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import androidx.versionedparcelable.ParcelUtils;

public abstract class SignInCallbacksStub extends ParcelableStub {
    public SignInCallbacksStub(String callbackFilter) {
        super(callbackFilter);
    }

    @Override
    public final boolean onTransact(int statusCode, Parcel data, Parcel reply) {
        switch (statusCode) {
            default: return false;

            case 3: {
                // Objects must be read in the order the sender wrote them, or the parcel is
                // misread.
                ConnectionOutcome field = ParcelUtils.readTypedObject(data, ConnectionOutcome.CREATOR);
                SignInSession session = ParcelUtils.readTypedObject(data, SignInSession.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                break;
            }

            case 4: {
                Status status = ParcelUtils.readTypedObject(data, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                break;
            }

            case 6: {
                Status status = ParcelUtils.readTypedObject(data, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                break;
            }

            case 7: {
                Status status = ParcelUtils.readTypedObject(data, Status.CREATOR);
                GoogleSignInAccount result = ParcelUtils.readTypedObject(data, GoogleSignInAccount.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                break;
            }

            case 8: {
                SignInResponse result = ParcelUtils.readTypedObject(data, SignInResponse.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);

                // The response is handled on the callbacks' handler thread.
                SignInCallbacksImpl callbacks = (SignInCallbacksImpl) this;
                // Code 8 assumes this stub is a SignInCallbacksImpl; any other subclass throws
                // ClassCastException here.
                SignInResponseRunnable runnable = new SignInResponseRunnable(callbacks, result);
                callbacks.handler.post(runnable);
                break;
            }

            case 9: {
                ListStatusResult result = ParcelUtils.readTypedObject(data, ListStatusResult.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                break;
            }
        }

        // The reply carries only the no-exception marker; no result value is written back.
        reply.writeNoException();
        return true;
    }
}
