/*
 * Comparator whose kind selects the ordering. Kind 0 orders PayStatus objects by ascending
 * getPosition; any other kind orders Word.Piece objects by their text through
 * ComparisonUtils.compareValues.
 */
package unnamed;

import java.util.Comparator;

import ru.syredex.android.common.entities.PayStatus;

public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // Example: positions 2 and 5 compare as negative, so position 2 sorts first.
                return Integer.valueOf(((PayStatus) o).getPosition()).compareTo(((PayStatus) o2).getPosition());
            default:
                return ComparisonUtils.compareValues(((Word.Piece) o).text, ((Word.Piece) o2).text);
        }
    }
}
