/*
 * Rebuilds a SubscriptionRecord from a Parcel written as a sequence of tagged fields.
 * createFromParcel gets the record's end from ParcelReader.validateHeader. It then loops, reading
 * one field header at a time and dispatching on its id to the matching ParcelReader call, so
 * fields may arrive in any order and an id seen twice keeps its last value. After the loop the
 * position is checked against end, and the collected values go to the record's constructor in
 * ascending id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class DocumentParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this record stops in the parcel, so the loop never reads into whatever
        // follows it.
        int end = ParcelReader.validateHeader(parcel);
        // Each local starts at the value the record gets when its field is absent, and its numeric
        // suffix is the id of the field that fills it.
        long long6 = 0L;
        long long7 = 0L;
        long long14 = 0L;
        long long22 = 0L;
        long long29 = 0L;
        long long34 = 0L;
        long long37 = 0L;
        long long39 = 0L;
        boolean flag10 = false;
        int int15 = 0;
        boolean flag18 = false;
        boolean flag28 = false;
        int int32 = 0;
        int int38 = 0;
        // Fields 25, 26, 31 and 36 default to an empty string rather than null, unlike the other
        // strings.
        String string25 = "";
        String string26 = "";
        String string31 = "";
        String string36 = "";
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        String string12 = null;
        Boolean flag21 = null;
        ArrayList<String> list23 = null;
        String string27 = null;
        String string35 = null;
        // These defaults are not zero: field 30 defaults to 100, fields 9 and 16 to true, and
        // field 11 to -2147483648.
        int int30 = 100;
        boolean flag9 = true;
        boolean flag16 = true;
        long long11 = -2147483648L;
        // each field header carries its id in the low 16 bits
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids with no case, namely 0, 1, 13, 17, 19, 20, 24, 33 and any id above 39, fall to
            // the default branch.
            switch ((char) readInt) {
                case 2:
                    string2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    string4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    string5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    long6 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 7:
                    long7 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 8:
                    string8 = ParcelReader.readString(parcel, readInt);
                    break;
                case 9:
                    flag9 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flag10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    long11 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 12:
                    string12 = ParcelReader.readString(parcel, readInt);
                    break;
                case 14:
                    long14 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 15:
                    int15 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 16:
                    flag16 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 18:
                    flag18 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 21: {
                    // Field 21 is a nullable Boolean: a zero payload size means null, otherwise
                    // checkSize validates the size against 4 bytes and any nonzero int read means
                    // true.
                    int size = ParcelReader.readSize(parcel, readInt);
                    if (size == 0) {
                        flag21 = null;
                        break;
                    }
                    ParcelReader.checkSize(parcel, size, 4);
                    flag21 = parcel.readInt() != 0;
                    break;
                }
                case 22:
                    long22 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 23: {
                    int size = ParcelReader.readSize(parcel, readInt);
                    // Saving the start lets the reader jump to start plus size afterwards, so the
                    // next header is read from the field boundary whatever createStringArrayList
                    // consumed; a size of 0 gives null, not an empty list.
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        list23 = null;
                        break;
                    }
                    list23 = parcel.createStringArrayList();
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 25:
                    string25 = ParcelReader.readString(parcel, readInt);
                    break;
                case 26:
                    string26 = ParcelReader.readString(parcel, readInt);
                    break;
                case 27:
                    string27 = ParcelReader.readString(parcel, readInt);
                    break;
                case 28:
                    flag28 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 29:
                    long29 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 30:
                    int30 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 31:
                    string31 = ParcelReader.readString(parcel, readInt);
                    break;
                case 32:
                    int32 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 34:
                    long34 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 35:
                    string35 = ParcelReader.readString(parcel, readInt);
                    break;
                case 36:
                    string36 = ParcelReader.readString(parcel, readInt);
                    break;
                case 37:
                    long37 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 38:
                    int38 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 39:
                    long39 = ParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // skipField moves past the unknown field's payload so the next header is read
                    // in step.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks the final position against end once every field has been consumed.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are in ascending field id order, matching the numeric suffixes of the locals.
        return new SubscriptionRecord(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11,
                string12, long14, int15, flag16, flag18, flag21, long22, list23, string25, string26, string27, flag28,
                long29, int30, string31, int32, long34, string35, string36, long37, int38, long39);
    }

    /**
     * Supplies a typed SubscriptionRecord array of the requested length for the Parcelable
     * machinery.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SubscriptionRecord[i];
    }
}
