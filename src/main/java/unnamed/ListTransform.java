/*
 * Function1 that casts its argument to a List and returns TaxValidator.validate on it; a null
 * argument throws at getClass().
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListTransform implements Function1 {

    public ListTransform() {

    }

    @Override
    public final Object invoke(Object value) {
        List fares = (List) value;
        fares.getClass();
        return TaxValidator.validate(fares);
    }

}
