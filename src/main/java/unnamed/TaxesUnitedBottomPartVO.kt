/*
 * Carries the texts and optional icon resources for two buttons, plus an optional task id.
 */
package unnamed

data class TaxesUnitedBottomPartVO(
    val singleTaskId: Long?,
    val textButton1: String,
    val textButton2: String,
    val button1IconRes: Int?,
    val button2IconRes: Int? = R.drawable.ic_archived
)
