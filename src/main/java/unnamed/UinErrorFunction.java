/*
 * One-argument function selected by kind. Kind 0 turns an exception into an Outcome.Failure
 * carrying the profile result with the exception. Any other kind inserts the stored
 * TransportEntity array through the DAO's insert adapter on the given connection.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.uin.UinLoader;

public final class UinErrorFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Serializable second;

    public UinErrorFunction(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.first = obj;
        this.second = serializable;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                ProfileResult profileResult = (ProfileResult) this.first;
                ff9 innRef = (ff9) this.second;
                Exception exception = (Exception) p0;
                exception.getClass();
                String str = (String) innRef.a;
                // When innRef.a holds a string, it becomes an INN_NUMBER UinInfoNumber built with
                // 0L, false and an empty string; when null, innNumber is set to null.
                profileResult.innNumber = str != null ? new UinInfoNumber(0L, false, "", "INN_NUMBER", str) : null;
                // The profile result and the exception travel together in the failure value.
                UinLoader.ErrorWithUinInfoData errorWithUinInfoData = new UinLoader.ErrorWithUinInfoData(profileResult, exception);
                return new Outcome.Failure<>(errorWithUinInfoData);
            }
            default: {
                TransportDao_Impl transportDao_Impl = (TransportDao_Impl) this.first;
                TransportEntity[] entities = (TransportEntity[]) this.second;
                rx9 _connection = (rx9) p0;
                // Null check on the connection before the insert runs.
                _connection.getClass();
                // Returns whatever u0 gives for the connection and the whole entity array.
                return transportDao_Impl.__insertAdapterOfTransportEntity.u0(_connection, entities);
            }
        }
    }
}
