/*
 * Parcelable screen arguments whose back-arrow flag defaults to the inverse of isRegistration, so
 * registration hides it unless passed explicitly.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddTaxDocsArgs(
    override val additionalData: Bundle = Bundle(),
    val isAlternateReplaceMethod: Boolean = false,
    val isRegistration: Boolean = false,
    val isShowBackArrow: Boolean = !isRegistration,
    val addType: DocumentType? = null
) : Parcelable, AddTaxDocsHolder, AddTaxDocsFlags {

    /**
     * Exposes isAlternateReplaceMethod under the flags interface's name.
     */
    override val isAlternateReplaceMethodSet: Boolean
        get() = isAlternateReplaceMethod
}
