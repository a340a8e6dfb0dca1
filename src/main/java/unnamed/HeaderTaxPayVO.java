/*
 * Value object with no fields: every instance equals any other HeaderTaxPayVO, all hash to 0, and
 * toString returns one fixed text.
 */
package unnamed;

public final class HeaderTaxPayVO {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderTaxPayVO)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean.hashCode(false);
        return 0;
    }

    @Override
    public final String toString() {
        return "HeaderTaxPayObjectVO(isHidden=false, title=null, amount=null)";
    }
}
