/*
 * Binds one fullscreen story page. inflate builds layout fragment_fullscreen_story_page, casts its
 * root to ConstraintLayout and finds the page's views by id: the story name, close icon, title,
 * text, centre image and button. None of the lookups is checked for null here; each result goes
 * straight into the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/** View binding of a fullscreen story page (FullscreenStoryFragment). */
class FullscreenStoryBinding(
    val layout: ConstraintLayout,
    val storyName: TextView,
    val closeIcon: ImageView,
    val title: TextView,
    val text: TextView,
    val imageCenter: ImageView,
    val button: AppCompatButton,
) : ViewBinding {

    /**
     * Returns layout, the inflated ConstraintLayout.
     */
    override fun getRoot(): View = layout

    companion object {
        /**
         * Passes attachToParent straight to the inflater. With a non-null container and true, the
         * inflater returns container, and the ConstraintLayout cast then applies to it.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FullscreenStoryBinding {
            val view = inflater.inflate(R.layout.fragment_fullscreen_story_page, container, attachToParent) as ConstraintLayout
            // Arguments follow the constructor order: name, close icon, title, text, centre image,
            // button. The title and the centre image use the ids named res_7f0a0607 and
            // res_7f0a0271 as they stand.
            return FullscreenStoryBinding(
                view,
                view.findViewById(R.id.storyName),
                view.findViewById(R.id.storyClose),
                view.findViewById(R.id.res_7f0a0607),
                view.findViewById(R.id.storyText),
                view.findViewById(R.id.res_7f0a0271),
                view.findViewById(R.id.storyButton),
            )
        }
    }
}
