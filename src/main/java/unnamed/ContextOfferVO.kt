package unnamed

import ru.syredex.android.common.entities.ContextOffer

/**
 * Every field except emptyList and id may be null. Equality compares all of them.
 */
data class ContextOfferVO(

        val emptyList: Boolean,

        val id: Long,

        val title: String?,

        val titleColor: Int?,

        val subtitle: String?,

        val subtitleTextSize: Int?,

        val messageColor: Int?,

        val image: String?,

        val backgroundImage: String?,

        val buttonCaption: String?,

        val buttonColor: Int?,

        val buttonCaptionColor: Int?,

        val link: String?,

        val button2: ContextOffer.Button?,

)
