/*
 * Binder stub that decodes incoming transactions by code and completes the task source of this
 * object. Because it casts itself to StatusCallbackImpl, any other subclass would fail with
 * ClassCastException. Every handled code reads a Status first; some codes then read a second
 * parcelable or a long. After finishing the read, the status goes to TaskResultHelper.setResult
 * together with that extra value or null. Codes 1 to 16 return true, and any other code returns
 * false without reading the parcel.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub2 extends StubBase {
    public StatusCallbackStub2(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Reads must follow the sender's write order, with Status always first.
        switch (code) {
            case 1: {
                Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                // finishReading follows the last field in every branch. Codes that carry only a
                // status pass null as the result.
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 2: {
                Status status2 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status2, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 3: {
                Status status3 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status3, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 4: {
                Status status4 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                // Codes 4 and 10 both carry a ResponseParcel after the status.
                ResponseParcel responseParcel = (ResponseParcel) ParcelReader.readParcelable(parcel, ResponseParcel.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status4, responseParcel, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 5: {
                Status status5 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status5, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 6: {
                Status status6 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                // Code 6 carries a ResultSummary, code 7 a ResultEntry, code 9 a ResultState and
                // code 13 a ResultDetails, each decoded through its own CREATOR.
                ResultSummary resultSummary = (ResultSummary) ParcelReader.readParcelable(parcel, ResultSummary.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status6, resultSummary, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 7: {
                Status status7 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ResultEntry resultEntry = (ResultEntry) ParcelReader.readParcelable(parcel, ResultEntry.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status7, resultEntry, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 8: {
                Status status8 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status8, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 9: {
                Status status9 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ResultState resultState = (ResultState) ParcelReader.readParcelable(parcel, ResultState.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status9, resultState, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 10: {
                Status status10 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ResponseParcel responseParcel2 = (ResponseParcel) ParcelReader.readParcelable(parcel, ResponseParcel.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status10, responseParcel2, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 11: {
                Status status11 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                // Code 11 reads a long but discards it and reports only the status. Code 16 passes
                // its long on as the result.
                parcel.readLong();
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status11, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 12: {
                Status status12 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status12, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 13: {
                Status status13 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ResultDetails resultDetails = (ResultDetails) ParcelReader.readParcelable(parcel, ResultDetails.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status13, resultDetails, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 14: {
                Status status14 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status14, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 15: {
                Status status15 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.finishReading(parcel);
                TaskResultHelper.setResult(status15, null, ((StatusCallbackImpl) this).taskSource);
                break;
            }
            case 16: {
                Status status16 = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                long readLong = parcel.readLong();
                ParcelReader.finishReading(parcel);
                StatusCallbackImpl callback = (StatusCallbackImpl) this;
                TaskResultHelper.setResult(status16, readLong, callback.taskSource);
                break;
            }
            default:
                // An unknown code reads nothing and reports the transaction as unhandled.
                return false;
        }
        return true;
    }
}
