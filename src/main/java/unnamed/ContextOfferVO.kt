package unnamed

/**
 * Every field except id may be null. Equality compares all of them.
 */
data class ContextOfferVO(

        val id: Long,

        val title: String?,

        val titleColor: Int?,

        val subtitle: String?,

        val messageColor: Int?,

        val image: String?,

        val backgroundImage: String?,

        val buttonCaption: String?,

        val buttonColor: Int?,

        val buttonCaptionColor: Int?,

        val link: String?

)
