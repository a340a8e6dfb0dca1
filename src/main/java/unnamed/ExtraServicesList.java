/*
 * Holds an ArrayList and takes its equality and hash from that list, so two instances match when
 * their lists hold equal elements in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class ExtraServicesList {
    public final ArrayList items;

    /**
     * Identity returns true at once; otherwise only another ExtraServicesList with an equal list
     * matches. items must be non-null, or this throws NullPointerException.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExtraServicesList) {
                ExtraServicesList list = (ExtraServicesList)other;
                if (this.items.equals(list.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "ExtraServicesHorizontalListVO(list=" + this.items + ")";
    }

    public ExtraServicesList(ArrayList items) {
        super();
        this.items = items;
    }
}
