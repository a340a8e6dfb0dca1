/*
 * Builds and fills the profile list's rows in code, with one ItemBinderDelegate per item type,
 * each creating a padded vertical LinearLayout through rowLayout. Each bind finds its views by
 * child index, so it depends on createView having added them in that order. Recycled views go
 * through bind again with a new item.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.syredex.android.R
import ru.syredex.android.profile.top.ProfilePresenter

/** The profile list's rows (ProfileFragment's ItemBinderAdapter). */
private fun rowLayout(parent: ViewGroup) = LinearLayout(parent.context).apply {
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
    // RecyclerView.LayoutParams because these rows are children of a RecyclerView: full width, and
    // the height of their content.
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    setPadding(padding, padding, padding, padding)
}

/** A section title. */
class SectionTitleBinder : ItemBinderDelegate<SectionTitleItem> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent).apply { addView(TextView(context)) }

    override fun bind(view: View, item: SectionTitleItem) {
        ((view as LinearLayout).getChildAt(0) as TextView).text = item.title
    }
}

/** A document or bank card: its icon (none for 0), title and subtitle. */
class TopProfileBinder : ItemBinderDelegate<TopProfileParams> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent).apply {
        addView(ImageView(context))
        addView(TextView(context))
        addView(TextView(context))
    }

    override fun bind(view: View, item: TopProfileParams) {
        val row = view as LinearLayout
        val icon = row.getChildAt(0) as ImageView
        // position holds a drawable resource id. For example, 0 hides the icon and skips
        // setImageResource, while any other value shows that drawable.
        icon.visibility = if (item.position != 0) View.VISIBLE else View.GONE
        if (item.position != 0) icon.setImageResource(item.position)
        (row.getChildAt(1) as TextView).text = item.title
        (row.getChildAt(2) as TextView).text = item.subtitle
    }
}

/** The row that adds a document of its section, named by the section's label. */
class DocumentTypeBinder : ItemBinderDelegate<DocumentTypeEvent> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent).apply { addView(TextView(context)) }

    override fun bind(view: View, item: DocumentTypeEvent) {
        // Takes the first DocumentType whose section matches; with none, the text becomes null and
        // the row shows nothing.
        val type = ProfilePresenter.DocumentType.entries.firstOrNull { it.toDocumentType() == item.documentType }
        val text = (view as LinearLayout).getChildAt(0) as TextView
        text.text = type?.let { "+ " + view.context.getString(it.labelRes) }
    }
}

/** A promo block among the notification items, drawn by the promo modules; its actions go to onAction. */
class PromoModuleBinder(private val onAction: (Any?, Bundle) -> Unit) : ItemBinderDelegate<Any> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent)

    override fun bind(view: View, item: Any) {
        val layout = view as LinearLayout
        // A recycled row still holds the previous item's modules; without clearing, each bind
        // would add more.
        layout.removeAllViews()
        // Each bind draws just this one item; the module's bundle is cast to Bundle, so any other
        // type throws ClassCastException.
        OptionalModuleUtils.addModules(layout, listOf(item)) { key: Any?, bundle: Any? -> onAction(key, bundle as Bundle) }
    }
}
