/*
 * Banner info block; copyWithItems returns a new block holding the given items.
 */
package unnamed

data class BannerBlockVO(override val items: List<Any>) : InfoBlock, ViewObject {

    override fun copyWithItems(items: ArrayList<Any>): InfoBlock = BannerBlockVO(items)
}
