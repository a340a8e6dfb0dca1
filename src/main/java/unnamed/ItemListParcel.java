/*
 * Parcelable value holding a list of items, an enabled flag and an optional title and subtitle.
 * writeToParcel writes them through SafeParcelWriter as numbered fields 1 to 4, and CREATOR reads
 * them back. create() merges the entries of several groups into one sorted list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class ItemListParcel extends SafeParcelableBase {

    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();
    public final List items;
    public final String title;
    public final String subtitle;
    public final boolean enabled;

    public ItemListParcel(ArrayList arrayList, boolean z, String str, String str2) {
        Preconditions7.checkNotNull(arrayList);
        items = arrayList;
        enabled = z;
        title = str;
        subtitle = str2;
    }

    public static ItemListParcel create(List list, boolean z) {
        // The TreeSet orders entries by the comparator and drops any entry it ranks equal to one
        // already added. For example, two groups that share an entry yield it only once.
        TreeSet treeSet = new TreeSet<>(CustomTimestampedItemKeyComparator.INSTANCE);
        for (ItemGroup group : (List<ItemGroup>) list) {
            Collections.addAll(treeSet, group.getEntries());
        }
        // This factory always leaves title and subtitle null.
        return new ItemListParcel(new ArrayList<>(treeSet), z, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof ItemListParcel)) {
            return false;
        }
        ItemListParcel itemListParcel = (ItemListParcel) other;
        // The same four fields are hashed in hashCode, so equal instances get equal hashes.
        return enabled == itemListParcel.enabled && ObjectHelper.equal(this.items, itemListParcel.items) && ObjectHelper.equal(this.title, itemListParcel.title) && ObjectHelper.equal(this.subtitle, itemListParcel.subtitle);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(enabled), items, this.title, this.subtitle});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginHeader = SafeParcelWriter.beginHeader(out, 20293);
        SafeParcelWriter.writeParcelableList(out, 1, items);
        // The flag has no typed writer call here: this call with 2 and 4 comes first, and the flag
        // follows as a raw int, 1 or 0.
        SafeParcelWriter.writeIntPair(out, 2, 4);
        out.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.writeString(out, 3, this.title);
        SafeParcelWriter.writeString(out, 4, this.subtitle);
        // endHeader closes the block opened by beginHeader, using the position it returned.
        SafeParcelWriter.endHeader(out, beginHeader);
    }
}
