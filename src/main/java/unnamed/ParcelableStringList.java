/*
 * Parcelable holder for a list that writes itself in SafeParcel layout: a header is opened, the
 * list is written as field 1 with writeParcelableList, and the header is then closed. Instances
 * are recreated through the CREATOR object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStringList extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelableStringListCreator();
   public final List items;

   public ParcelableStringList(ArrayList items) {
      this.items = items;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = SafeParcelWriter.beginHeader(parcel, 20293);
      SafeParcelWriter.writeParcelableList(parcel, 1, this.items);
      SafeParcelWriter.endHeader(parcel, start);
   }
}
