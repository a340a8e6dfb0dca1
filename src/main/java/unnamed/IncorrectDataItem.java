/*
 * A selectable list entry made of a title int and a DisputeReason, plus a mutable checked flag.
 */
package unnamed;

import java.util.Objects;

public final class IncorrectDataItem {
    public final int title;
    public final DisputeReason type;
    public boolean isChecked = false;

    public IncorrectDataItem(int title, DisputeReason type) {
        // A null type fails here, before any field is set, so hashCode can call type.hashCode
        // without a null check.
        Objects.requireNonNull(type);
        this.title = title;
        this.type = type;
    }

    /**
     * equals and hashCode both include isChecked, so toggling it changes both the equality and the
     * hash of an item.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof IncorrectDataItem IncorrectDataItem)) {
            return false;
        }
        if(title != IncorrectDataItem.title) {
            return false;
        }
        if(type != IncorrectDataItem.type) {
            return false;
        }
        return isChecked == IncorrectDataItem.isChecked;
    }

    @Override
    public int hashCode() {
        // Example: title 5 gives (5 * 31 + type hash) * 31, and then Boolean.hashCode(isChecked)
        // is added to that.
        int m = (Integer.hashCode(title) * 31 + type.hashCode()) * 31;
        return Boolean.hashCode(isChecked) + m;
    }

    @Override
    public String toString() {
        boolean isChecked = this.isChecked;
        return "IncorrectDataVO(title=" + title + ", type=" + type + ", isChecked=" + isChecked + ")";
    }
}
