/*
 * Orders Material buttons by three keys in turn: the u flag, then pressed state, then the button's
 * child index in the group passed in, so ties always fall back to layout order.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator<MaterialButton> {
    public final com.google.android.material.button.a parentGroup;

    public ButtonOrderComparator(com.google.android.material.button.a aVar) {
        this.parentGroup = aVar;
    }

    @Override
    public final int compare(MaterialButton materialButton, MaterialButton materialButton2) {
        Object ignored = com.google.android.material.button.a.t;
        // Boolean.compareTo puts false before true, so a button whose u is false sorts ahead of
        // one where it is true.
        int iCompareTo = Boolean.valueOf(materialButton.u).compareTo(Boolean.valueOf(materialButton2.u));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        int iCompareTo2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
        // Two unpressed buttons at child indexes 2 and 5 compare as negative, keeping the earlier
        // child first.
        return iCompareTo2 != 0 ? iCompareTo2 : Integer.compare(this.parentGroup.indexOfChild(materialButton), this.parentGroup.indexOfChild(materialButton2));
    }
}
