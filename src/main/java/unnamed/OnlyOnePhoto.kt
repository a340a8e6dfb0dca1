/*
 * Pairs one ReceiptLink, imported as TaxObjectPhoto, with a count; toString labels it
 * OnlyOnePhotoVO.
 */
package unnamed

import unnamed.ReceiptLink as TaxObjectPhoto

public data class OnlyOnePhoto(
    val photo: TaxObjectPhoto,
    val count : Int
) {
    override fun toString(): String {
        return  "OnlyOnePhotoVO(photo=$photo, count=$count)"
    }
}
