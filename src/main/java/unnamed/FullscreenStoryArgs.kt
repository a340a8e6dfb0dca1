/*
 * Parcelable pair of a story and its position, whose toString labels it Args instead of the class
 * name.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.entities.FullscreenStory

@Parcelize
data class FullscreenStoryArgs(
    val story: FullscreenStory,
    val position: Int
) : Parcelable {

    override fun toString(): String = "Args(story=$story, position=$position)"
}
