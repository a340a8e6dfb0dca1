package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[][] sixthTokens = null;
        int[] firstIds = null;
        byte[][] fifthTokens = null;
        byte[][] fourthTokens = null;
        byte[][] thirdTokens = null;
        byte[] bytes = null;
        String text = null;
        int[] secondIds = null;
        byte[][] secondTokens = null;
        byte[][] firstTokens = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    text = ParcelReader.createString(parcel, header);
                    break;
                case '\u0003':
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;
                case '\u0004':
                    firstTokens = ParcelReader.createByteArrayArray(parcel, header);
                    break;
                case '\u0005':
                    secondTokens = ParcelReader.createByteArrayArray(parcel, header);
                    break;
                case '\u0006':
                    thirdTokens = ParcelReader.createByteArrayArray(parcel, header);
                    break;
                case '\u0007':
                    fourthTokens = ParcelReader.createByteArrayArray(parcel, header);
                    break;
                case '\b':
                    firstIds = ParcelReader.createIntArray(parcel, header);
                    break;
                case '\t':
                    fifthTokens = ParcelReader.createByteArrayArray(parcel, header);
                    break;
                case '\n':
                    secondIds = ParcelReader.createIntArray(parcel, header);
                    break;
                case '\u000b':
                    sixthTokens = ParcelReader.createByteArrayArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TokenParcel(text, bytes, firstTokens, secondTokens, thirdTokens, fourthTokens, firstIds, fifthTokens, secondIds, sixthTokens);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TokenParcel[i];
    }
}
