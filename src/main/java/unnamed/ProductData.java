/*
 * Value type that holds a nullable Integer product id; equals, hashCode and toString all depend
 * only on that id.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;


    public ProductData(Integer productId) {
        super();
        this.productId = productId;
    }


    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof ProductData) {
                // Two null ids are equal, a null id never equals a non-null one, and non-null ids
                // compare with Integer.equals.
                if (this.productId != null) {
                    if (this.productId.equals(((ProductData)other).getProductId())) {
                        return true;
                    }

                    return false;
                }

                if (((ProductData)other).getProductId() == null) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 1000003, and id 5 hashes to 1000003 ^ 5 = 1000006, so equal ids
        // always give equal hashes.
        int result = 1;
        result *= 1000003;
        if (this.productId != null) {
            result ^= this.productId.hashCode();
            return result;
        } else {
            return result;
        }
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + '}';
    }

}
