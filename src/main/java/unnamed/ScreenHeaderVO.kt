/*
 * Display data for a screen header: a network image, top tags and three text lines. The bottom
 * area is either a pair of ExtraInfo, with the second optional, or a single tag.
 */
package unnamed

data class ScreenHeaderVO(
    val headerImage: ImageSource.NetworkImageSource,
    val topTags: TagsVo,
    val text1: String,
    val text2: String,
    val text3: String,
    val bottomView: BottomView,
) {

    sealed interface BottomView

    data class ExtraInfoPair(
        val info1: ExtraInfo,
        val info2: ExtraInfo?,
    ) : BottomView

    data class OnlyTag(val tag: TagVO) : BottomView

    data class ExtraInfo(
        val icon: ImageSource?,
        val title: String,
        val description: String,
    )
}
