/*
 * Rebuilds a ParcelRecord from a parcel laid out as tagged fields. createFromParcel gets an end
 * position from readHeader, then reads a header and value at a time until that position, routing
 * string fields 2 to 15 into locals and skipping other ids, and finally copies the locals onto a
 * new record. newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel stay null on the record.
        String field2 = null;
        String field15 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field14 = null;
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header; the whole int is passed to the reader, while
            // only its low 16 bits pick the field.
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits: a header of 0x00040009 selects id 9, the tab
            // case. A repeated id overwrites the earlier value.
            switch ((char) readInt) {
                case 2:
                    field2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    field3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    field4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    field5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    field6 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    field7 = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    field8 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\t':
                    field9 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\n':
                    field10 = ParcelReader.readString(parcel, readInt);
                    break;
                case 11:
                    field11 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\f':
                    field12 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\r':
                    field13 = ParcelReader.readString(parcel, readInt);
                    break;
                case 14:
                    field14 = ParcelReader.readString(parcel, readInt);
                    break;
                case 15:
                    field15 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped using their header, so the loop stays aligned on the
                    // next field.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Values are assigned only after parsing finishes, so a read that throws leaves no
        // half-built record.
        ParcelRecord record = new ParcelRecord(0);
        record.field2 = field2;
        record.field3 = field3;
        record.field4 = field4;
        record.field5 = field5;
        record.field6 = field6;
        record.field7 = field7;
        record.field8 = field8;
        record.field9 = field9;
        record.field10 = field10;
        record.field11 = field11;
        record.field12 = field12;
        record.field13 = field13;
        record.field14 = field14;
        record.field15 = field15;
        return record;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Entries start null; the caller fills them.
        return new ParcelRecord[i];
    }
}
