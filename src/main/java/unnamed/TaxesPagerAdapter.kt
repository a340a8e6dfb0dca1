package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import ru.syredex.android.R
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

/**
 * The taxes pager's pages: one taxes list per document (the decompiled DocumentPagerAdapter). Items
 * are keyed by the document number, so a list keeps its page while documents are added or removed.
 */
class TaxesPagerAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    var documents: List<PersonalDocument> = emptyList()

    /** The page made for each document, by its number (a page keeps it at a new position); weak, so the pages can be collected. */
    val fragments = LinkedHashMap<String, WeakReference<Fragment>>()

    override fun getItemCount() = documents.size

    override fun getItemId(position: Int): Long = documents[position].number.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = documents.any { it.number.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // The taxes list screen, made by class name as the navigator makes screens.
        val fragment = host.childFragmentManager.fragmentFactory.instantiate(
            host.requireContext().classLoader, "unnamed.TaxesListFragment"
        )
        fragment.arguments = bundleOf(
            "argument_document" to documents[position],
            "argument_is_single_document" to (documents.size == 1),
        )
        fragments[documents[position].number] = WeakReference(fragment)
        return fragment
    }

    /** The tab icon of the document's kind; the all-documents tab has the taxes icon. */
    fun getIconResource(position: Int): Int = when (documents.getOrNull(position)) {
        is Inn -> R.drawable.ic_tax_inn
        is Passport -> R.drawable.ic_tax_passport
        is Snils -> R.drawable.ic_tax_snils
        else -> R.drawable.ic_drawer_taxes
    }
}
