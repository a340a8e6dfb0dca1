/*
 * Holds one story entry, with flags derived from behaviorInList and openedTime.
 */
package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

data class StoriesItem(
    val id: Long?,
    val title: WidgetText?,
    val backgroundUrl: String?,
    val background1: Int?,
    val background2: Int?,
    val action: String?,
    override val event: String?,
    val openedTime: Long,
    val behaviorInList: String?,
) : HasEvent {

    /**
     * Only the exact value "hidden" hides an item; null counts as visible.
     */
    val visible: Boolean get() = behaviorInList != "hidden"
    /**
     * Zero or negative means the story was never opened.
     */
    val hasOpenedTime: Boolean get() = openedTime > 0
    val isLast: Boolean get() = behaviorInList == "last"

    /**
     * Prints the name StoriesItemVO rather than the class name.
     */
    override fun toString(): String =
        "StoriesItemVO(id=$id, title=$title, backgroundUrl=$backgroundUrl, background1=$background1, " +
            "background2=$background2, action=$action, event=$event, openedTime=$openedTime, " +
            "behaviorInList=$behaviorInList)"
}
