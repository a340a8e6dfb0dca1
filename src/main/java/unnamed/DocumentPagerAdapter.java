/*
 * Pager adapter that shows one TaxesListFragment per document in documents. Page ids come from
 * each document number's hashCode, so containsItem can tell whether an id still belongs to the
 * current list after the list is replaced. Each created fragment is remembered by position through
 * a weak reference, so holding it here does not keep it alive.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class DocumentPagerAdapter extends FragmentListAdapter {
    /**
     * Starts empty, so the adapter shows zero pages until a list is assigned.
     */
    public List<? extends PersonalDocument> documents = EmptyList.INSTANCE;
    public final LinkedHashMap fragmentRefs = new LinkedHashMap();

    public DocumentPagerAdapter(DocumentsFragment documentsFragment) {
        super(documentsFragment);
    }

    @Override
    public final int getItemCount() {
        return this.documents.size();
    }

    @Override
    public final long getItemId(int i) {
        // The int hashCode of the document number is widened to long; two numbers with the same
        // hash get the same page id.
        return this.documents.get(i).getNumber().hashCode();
    }

    @Override
    public final boolean containsItem(long j) {
        List<? extends PersonalDocument> list = this.documents;
        // Rebuilds the id list on every call, so the cost grows with the document count; j matches
        // when it equals the id of any current document.
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        Iterator<? extends PersonalDocument> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((PersonalDocument) it.next()).getNumber().hashCode()));
        }
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (((Number) it2.next()).longValue() == j) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int i) {
        TaxesListFragment.Companion companion = TaxesListFragment.Companion;
        PersonalDocument document = this.documents.get(i);
        // Tells the fragment whether it is the only page.
        boolean isSingleDocument = this.documents.size() == 1;
        companion.getClass();
        document.getClass();
        TaxesListFragment taxesListFragment = new TaxesListFragment();
        Pair[] pairArray = new Pair[2];
        pairArray[0] = new Pair("argument_document", document);
        pairArray[1] = new Pair("argument_is_single_document", Boolean.valueOf(isSingleDocument));
        taxesListFragment.setArguments(BundleBuilder.bundleOf(pairArray));
        // Keyed by position, so a later fragment created for the same position overwrites the
        // earlier reference.
        this.fragmentRefs.put(Integer.valueOf(i), new WeakReference(taxesListFragment));
        return taxesListFragment;
    }
}
