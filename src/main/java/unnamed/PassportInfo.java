/*
 * Parcelable record of a passport request with its title, subtitle, sections, links, tags and
 * badges, written in the safe-parcel layout and rebuilt by PassportInfoCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PassportInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<PassportInfo> CREATOR = new PassportInfoCreator();

    public final PassportRequest request;

    public final String title;

    public final String subtitle;

    public final PassportSection[] sections;

    public final ParcelableInfo[] links;

    public final String[] tags;

    public final PassportBadge[] badges;

    public PassportInfo(
            PassportRequest request,
            String title,
            String subtitle,
            PassportSection[] sections,
            ParcelableInfo[] links,
            String[] tags,
            PassportBadge[] badges
    ) {
        // The arrays are stored as passed, so later changes the caller makes to them show through
        // in this object.
        this.request = request;
        this.title = title;
        this.subtitle = subtitle;
        this.sections = sections;
        this.links = links;
        this.tags = tags;
        this.badges = badges;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that endHeader later needs to fill in the total length,
        // so the two calls must bracket every field write.
        int headerPosition = SafeParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 7 follow the constructor order and must match the ids PassportInfoCreator
        // reads back.
        SafeParcelWriter.writeParcelable(parcel, 1, request, flags);
        SafeParcelWriter.writeString(parcel, 2, title);
        SafeParcelWriter.writeString(parcel, 3, subtitle);
        SafeParcelWriter.writeParcelableArray(parcel, 4, sections, flags);
        SafeParcelWriter.writeParcelableArray(parcel, 5, links, flags);
        SafeParcelWriter.writeStringArray(parcel, 6, tags);
        SafeParcelWriter.writeParcelableArray(parcel, 7, badges, flags);
        SafeParcelWriter.endHeader(parcel, headerPosition);
    }
}
