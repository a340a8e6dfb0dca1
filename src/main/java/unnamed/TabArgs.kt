/*
 * Parcelable arguments for a fine tab, holding the tab item, the number of tabs and optional extra
 * data.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class TabArgs(
        val tabItem: FineTabItem,
        val tabsSize: Int,
        override val additionalData: Bundle?
) : AddTaxDocsHolder, Parcelable {

    /**
     * Writes the tab item, then the count, then the bundle; createFromParcel must read them in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        tabItem.writeToParcel(dest, flags)
        writeInt(tabsSize)
        writeBundle(additionalData)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Args(tabItem=$tabItem, tabsSize=$tabsSize, additionalData=$additionalData)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabArgs> = TabArgsCreator()
    }

    class TabArgsCreator : Parcelable.Creator<TabArgs> {
        override fun newArray(size: Int): Array<TabArgs?> = arrayOfNulls(size)

        /**
         * Reads the tab item through its own creator, then the count, then the bundle with this
         * class's loader; a null bundle that was written comes back as null.
         */
        override fun createFromParcel(source: Parcel): TabArgs {
            return TabArgs(
                    FineTabItem.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readBundle(TabArgs::class.java.classLoader)
            )
        }
    }
}
