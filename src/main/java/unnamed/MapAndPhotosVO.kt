/*
 * Holds a fine's id, internal items, photo loading state and optional original receipt links;
 * range is declared in the body, so it stays mutable and is left out of equals, hashCode, toString
 * and copy.
 */
package unnamed

data class MapAndPhotosVO(
    val fineId: Long,
    val internalItems: List<Any>,
    val photos: LoadingState,
    val originalPhotos: List<ReceiptLink>?
) {

    var range : Pair<Int, Int>? = null

}
