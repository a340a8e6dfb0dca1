/*
 * Parcelable value for one scanned barcode. It holds the format, display and raw text, raw bytes,
 * corner points and value type, plus one field for each typed payload: contact, driver license,
 * email, geo point, phone, SMS, URL, Wi-Fi and calendar event. The constructor only stores its
 * arguments. writeToParcel writes them as numbered fields inside one header, and CREATOR is the
 * creator for this type.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeParcel extends t2 {
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new uyf();
    public final txf calendarEvent;
    public final uxf contactInfo;
    public final String rawValue;
    public final cyf email;
    public final ayf driverLicense;
    public final qyf geoPoint;
    public final Point[] cornerPoints;
    public final int format;
    public final String displayValue;
    public final eyf phone;
    public final byte[] rawBytes;
    public final wxf sms;
    public final pxf url;
    public final rxf wifi;
    public final int valueType;

    /**
     * Stores each argument as given, with no copying or checks: i is format, str is displayValue,
     * str2 is rawValue and i2 is valueType.
     */
    public BarcodeParcel(int i, String str, String str2, byte[] bArr, Point[] pointArr, int i2, uxf companyInfo, ayf driverInfo, cyf emailInfo, qyf geoInfo, eyf phoneInfo, wxf smsInfo, pxf urlInfo, rxf wifiInfo, txf calendarEventInfo) {
        this.format = i;
        this.displayValue = str;
        this.rawValue = str2;
        this.rawBytes = bArr;
        this.cornerPoints = pointArr;
        this.valueType = i2;
        this.contactInfo = companyInfo;
        this.driverLicense = driverInfo;
        this.email = emailInfo;
        this.geoPoint = geoInfo;
        this.phone = phoneInfo;
        this.sms = smsInfo;
        this.url = urlInfo;
        this.wifi = wifiInfo;
        this.calendarEvent = calendarEventInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed to pz.n after the last field, so these two calls
        // bracket every field that is written.
        int beginHeader = pz.m(parcel, 20293);
        // Field numbers 1 to 15 tag each value, and changing one alters the written layout.
        pz.l(parcel, 1, 4);
        parcel.writeInt(this.format);
        pz.h(parcel, 2, this.displayValue);
        pz.h(parcel, 3, this.rawValue);
        pz.c(parcel, 4, this.rawBytes);
        pz.j(parcel, 5, this.cornerPoints, i);
        pz.l(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        pz.g(parcel, 7, this.contactInfo, i);
        pz.g(parcel, 8, this.driverLicense, i);
        pz.g(parcel, 9, this.email, i);
        pz.g(parcel, 10, this.geoPoint, i);
        pz.g(parcel, 11, this.phone, i);
        pz.g(parcel, 12, this.sms, i);
        pz.g(parcel, 13, this.url, i);
        pz.g(parcel, 14, this.wifi, i);
        pz.g(parcel, 15, this.calendarEvent, i);
        pz.n(parcel, beginHeader);
    }
}
