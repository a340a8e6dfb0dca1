/*
 * Takes a list, finds its first non-null element and passes it to the owner's resultFlow. An empty
 * list, or one holding only nulls, sends nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstNonNullConsumer implements Function1 {
    public final ImageAnalyzer owner;

    public FirstNonNullConsumer(ImageAnalyzer owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        Iterable items = (List) p;
        items.getClass();
        Iterator iterator = items.iterator();

        ComponentHelper barcode;
        // The loop ends either on the first non-null element or with barcode null once the
        // iterator runs out.
        do {
            if (!iterator.hasNext()) {
                barcode = null;
                break;
            }

            barcode = (ComponentHelper) iterator.next();
        } while(barcode == null);

        if (barcode != null) {
            this.owner.resultFlow.invoke(barcode);
        }
        return Unit.INSTANCE;
    }
}
