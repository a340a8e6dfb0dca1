/*
 * Handles a click on one filter tag of the all-extra-services dialog by updating the selection
 * flags in the presenter's tagItems, pushing a title-to-selected map to the view, and then showing
 * either every service or only those carrying a selected tag. The "all" tag, taken as the first
 * tag with isAllItem set, is kept exclusive with the others: choosing a normal tag clears it, and
 * clearing the last normal tag restores it. Fragment and tag are fixed at construction, and all
 * the changed state lives in the presenter.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import ru.syredex.android.common.entities.extraservice.ExtraService;
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogFragment;
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogPresenter;
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogPresenter.FilterTag;
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.MapUtils;

public final class ExtraServiceToggleListener implements View.OnClickListener {

    public final AllExtraServicesDialogFragment fragment;
    public final FilterTag item;

    public ExtraServiceToggleListener(AllExtraServicesDialogFragment fragment, FilterTag item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        AllExtraServicesDialogFragment.Companion companion = AllExtraServicesDialogFragment.Companion;
        AllExtraServicesDialogPresenter presenter = this.fragment.getPresenter();
        FilterTag item = this.item;
        // Example with tags All (selected), A and B: clicking A clears All and sets A, and since A
        // is then selected, All stays off; clicking A again clears A, no normal tag is left
        // selected, so All is set again.
        if (!item.isAllItem) {
            Iterator<FilterTag> it = presenter.tagItems.iterator();
            FilterTag allTag;
            while (true) {
                if (!it.hasNext()) {
                    allTag = null;
                    break;
                }
                allTag = it.next();
                if (allTag.isAllItem) {
                    break;
                }
            }
            if (allTag != null) {
                allTag.isSelected = false;
            }
            item.isSelected = !item.isSelected;
            List<FilterTag> list = presenter.tagItems;
            Iterator<FilterTag> it2 = list.iterator();
            FilterTag selectedTag;
            while (true) {
                if (!it2.hasNext()) {
                    selectedTag = null;
                    break;
                }
                selectedTag = it2.next();
                if (selectedTag.isSelected && !selectedTag.isAllItem) {
                    break;
                }
            }
            // Nothing but the "all" tag is left selected: fall back to it.
            if (selectedTag == null && allTag != null) {
                allTag.isSelected = true;
            }
        } else {
            // Clicking an "all" tag always selects it and clears every other tag, so it cannot be
            // toggled off this way.
            for (FilterTag tag : presenter.tagItems) {
                tag.isSelected = tag.isAllItem;
            }
        }
        Iterable iterable = presenter.tagItems;
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        // The map keeps tagItems order; a repeated title keeps its first position but takes the
        // later tag's flag. Capacity is never below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            linkedHashMap.put(((FilterTag) next).title, Boolean.valueOf(((FilterTag) next).isSelected));
        }
        ((AllExtraServicesDialogView) presenter.getViewState()).updateTags(linkedHashMap);
        // The item variable is reused here for the first "all" tag; when that tag is selected, the
        // full service list is shown without filtering.
        Iterator<FilterTag> allTagIterator = presenter.tagItems.iterator();
        while (true) {
            if (!allTagIterator.hasNext()) {
                item = null;
                break;
            } else {
                item = allTagIterator.next();
                if (item.isAllItem) {
                    break;
                }
            }
        }
        if (item != null ? item.isSelected : false) {
            presenter.showServiceList(presenter.services);
            return;
        }
        Iterable tagItems = presenter.tagItems;

        // Reached only when the first "all" tag is not selected; collects the titles of the
        // selected tags to match services against.
        Collection selected = new ArrayList();
        for (Object element : tagItems) {
            if (((FilterTag) element).isSelected) {
                selected.add(element);
            }
        }

        Collection selectedTitles = new ArrayList(CollectionUtils.collectionSizeOrDefault(selected, 10));
        Iterator selectedIterator = selected.iterator();
        while (selectedIterator.hasNext()) {
            Object next = selectedIterator.next();
            FilterTag tag = (FilterTag) next;
            selectedTitles.add(tag.title);
        }
        List selectedTags = (List) selectedTitles;
        Iterable services = presenter.services;
        Collection matching = new ArrayList();
        for (Object element : services) {
            ExtraService service = (ExtraService) element;
            List serviceTags = service.getTags();
            boolean matches = false;
            // A service matches if any of its tags equals a selected title, and services with null
            // or empty tags never match; for example, selected titles [A, B] match a service
            // tagged [C, B].
            if (serviceTags != null && !serviceTags.isEmpty()) {
                Iterator tagIterator = serviceTags.iterator();
                while (true) {
                    if (!tagIterator.hasNext()) {
                        break;
                    }
                    String tag = (String) tagIterator.next();
                    if (selectedTags.contains(tag)) {
                        matches = true;
                        break;
                    }
                }
            }
            if (matches) {
                matching.add(element);
            }
        }
        List filteredByTags = (List) matching;
        presenter.showServiceList(filteredByTags);
    }
}
