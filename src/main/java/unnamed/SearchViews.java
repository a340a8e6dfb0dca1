/*
 * View lookup helpers for Material search components. One finds the ImageButton showing a
 * SearchBar's navigation icon, another collects a toolbar's direct TextView children showing a
 * given text, and VIEW_TOP_ORDER sorts views by their top edge.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Comparator;

public final class SearchViews {
    public static final Comparator VIEW_TOP_ORDER = new Comparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            // Ascending by top: tops 40 and 10 give 30, so the second view sorts first.
            return ((View) obj).getTop() - ((View) obj2).getTop();
        }
    };

    public static ImageButton findNavigationButton(SearchBar searchBar) {
        Drawable navigationIcon = searchBar.getNavigationIcon();
        // With no navigation icon no button can match, so the search is skipped.
        if (navigationIcon == null) {
            return null;
        }
        for (int i = 0; i < searchBar.getChildCount(); i++) {
            View childAt = searchBar.getChildAt(i);
            if (childAt instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) childAt;
                // Compared by reference, so the button must hold the very drawable object the bar
                // returns.
                if (imageButton.getDrawable() == navigationIcon) {
                    return imageButton;
                }
            }
        }
        return null;
    }

    public static ArrayList findTextViews(MaterialToolbar materialToolbar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        // Only direct children are scanned, and TextUtils.equals counts two null texts as equal.
        for (int i = 0; i < materialToolbar.getChildCount(); i++) {
            View childAt = materialToolbar.getChildAt(i);
            if ((childAt instanceof TextView) && TextUtils.equals(((TextView) childAt).getText(), charSequence)) {
                arrayList.add((TextView) childAt);
            }
        }
        // An empty list, not null, when nothing matches.
        return arrayList;
    }
}
