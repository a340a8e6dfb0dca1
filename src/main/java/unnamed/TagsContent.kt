/*
 * Builds one rounded chip per tag as plain Android views: a horizontal layout with a 16dp icon and
 * a text label, added to the receiver in list order.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The tags a TagsContainerView shows. */
fun interface Tags {
    fun tags(): List<TagVO>
}

/** One rounded chip per tag: its icon (when it has one) and its text in its colours. */
fun ComposeView.TagsContent(tags: Tags) {
    // Density is read once and turns each dp size into pixels, e.g. at 2.0 the 8dp padding becomes
    // 16 px.
    val dp = resources.displayMetrics.density
    for (tag in tags.tags()) {
        val chip = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding((8 * dp).toInt(), (4 * dp).toInt(), (8 * dp).toInt(), (4 * dp).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 8 * dp
                setColor(tag.backgroundColor)
            }
        }
        // An icon view is added for every tag, and ImageSourceBinder decides what it shows.
        val icon = ImageView(context)
        chip.addView(icon, LinearLayout.LayoutParams((16 * dp).toInt(), (16 * dp).toInt()).apply { marginEnd = (4 * dp).toInt() })
        ImageSource.ImageSourceBinder.bind(tag.imageSource, icon)
        chip.addView(TextView(context).apply {
            text = tag.title
            setTextColor(tag.color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        })
        // Chips are appended after the view's existing children, so a second call shows each tag
        // twice.
        addView(chip, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = (8 * dp).toInt()
        })
    }
}
