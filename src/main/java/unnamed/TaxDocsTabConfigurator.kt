/*
 * Gives each tax document tab a custom icon-and-title view. It takes the tab's TaxDocType from the
 * host adapter's item at the same position and maps it to a string and an icon.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TaxDocsTabConfigurator(
    private val host: AddTaxDocsFragment
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Inflated with the tab view as parent but not attached, so the layout params come from
        // the parent while the tab does the attaching.
        tab.customView = LayoutInflater.from(tab.view.context).inflate(
            R.layout.tab_item_view, tab.view, false
        )

        val customView = tab.customView!!
        // A missing child view fails at once, with the resource name in the message.
        val tabIcon = ViewBindings.findChildViewById<ImageView>(customView, R.id.tab_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(customView.resources.getResourceName(R.id.tab_icon))
            )
        val tabTitle = ViewBindings.findChildViewById<TextView>(customView, R.id.tab_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(customView.resources.getResourceName(R.id.tab_title))
            )

        // The position must be a valid index into the adapter's items, or this throws; position 2
        // reads the third item's type.
        val type = host.taxDocsAdapter.items[position].type
        tabTitle.text = host.getString(type.resId)
        tabIcon.setImageResource(type.iconRes)
    }

    /**
     * This when covers all four TaxDocType values, so adding a type fails to compile until it is
     * mapped here.
     */
    private val TaxDocType.resId: Int
        @StringRes
        get() = when (this) {
            TaxDocType.DECLARATION -> R.string.add_tax_docs_tab_title_declaration
            TaxDocType.NOTIFICATION -> R.string.add_tax_docs_tab_title_notifications
            TaxDocType.RECEIPT -> R.string.add_tax_docs_tab_title_pr
            TaxDocType.COMPUTATION -> R.string.add_tax_docs_tab_title_computation
        }

    /**
     * The icons use the same exhaustive mapping; NOTIFICATION gets the generic document drawable.
     */
    private val TaxDocType.iconRes: Int
        @DrawableRes
        get() = when (this) {
            TaxDocType.DECLARATION -> R.drawable.ic_doc_declaration
            TaxDocType.NOTIFICATION -> R.drawable.ic_doc
            TaxDocType.RECEIPT -> R.drawable.ic_doc_receipt
            TaxDocType.COMPUTATION -> R.drawable.ic_doc_computation
        }

}
