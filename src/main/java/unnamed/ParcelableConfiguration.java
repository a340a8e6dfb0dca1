/*
 * Configuration record with an int id, ConfigEntry objects kept both as an array and as a
 * key-sorted map, and a sorted array of names, which can be written to a Parcel. Ordering uses
 * only the id. Equality also compares the map and the names, so two objects built from the same
 * entries in different array orders are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

public final class ParcelableConfiguration extends t2 implements Comparable {
    public static final Parcelable.Creator<ParcelableConfiguration> CREATOR = new ConfigurationCreator();
    public final int id;
    public final ConfigEntry[] entries;
    public final TreeMap entriesByKey;
    public final String[] names;

    public ParcelableConfiguration(int i, ConfigEntry[] configEntries, String[] strArr) {
        this.id = i;
        this.entries = configEntries;
        TreeMap treeMap = new TreeMap();
        // If two entries share a key, the later one replaces the earlier in the map, while the
        // entries array still holds both.
        for (ConfigEntry entry : configEntries) {
            treeMap.put(entry.key, entry);
        }
        this.entriesByKey = treeMap;
        this.names = strArr;
        if (strArr != null) {
            // Sorts the caller's array in place, because names refers to that array; this makes
            // toString and equals independent of the order the names were given in.
            Arrays.sort(strArr);
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders by id alone: ids 3 and 5 give -2, so the first sorts before the second.
        return this.id - ((ParcelableConfiguration) obj).id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableConfiguration)) {
            return false;
        }
        ParcelableConfiguration parcelableConfiguration = (ParcelableConfiguration) obj;
        return this.id == parcelableConfiguration.id && ObjectEquality.areEqual(this.entriesByKey, parcelableConfiguration.entriesByKey) && Arrays.equals(this.names, parcelableConfiguration.names);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Configuration(");
        sb.append(this.id);
        sb.append(", (");
        Iterator it = this.entriesByKey.values().iterator();
        while (it.hasNext()) {
            sb.append((ConfigEntry) it.next());
            sb.append(", ");
        }
        sb.append("), (");
        String[] strArr = this.names;
        if (strArr != null) {
            for (String str : strArr) {
                sb.append(str);
                sb.append(", ");
            }
        } else {
            sb.append("null");
        }
        sb.append("))");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = pz.m(parcel, 20293);
        pz.l(parcel, 2, 4);
        parcel.writeInt(this.id);
        // Only id, entries and names are written; entriesByKey is not, since the constructor
        // derives it from entries.
        pz.j(parcel, 3, this.entries, i);
        pz.i(parcel, 4, this.names);
        pz.n(parcel, beginHeader);
    }
}
