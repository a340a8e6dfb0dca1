/*
 * A Function1 with two behaviors chosen by kind, plus a source object whose type depends on the
 * kind. Kind 0 ignores its argument and returns the value held by a ResultHolder. Any other kind
 * turns a list of Road into an ArrayList of SourceHolder, each wrapping a PaymentEntry in the ROAD
 * category.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Road;

public final class RoadMapperFunction implements Function1 {

    public final Object source;
    public final int kind;

    public RoadMapperFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object Data) {
        int kind = this.kind;
        Object self = this.source;
        switch (kind) {
            case 0: {
                ResultHolder state = (ResultHolder) self;
                Void value = (Void) Data;
                return state.value;
            }
            default: {
                AppDependencies resources = (AppDependencies) self;
                List list = (List) Data;
                // getClass() throws NullPointerException on a null list before anything is built.
                list.getClass();
                ArrayList arrayList = new ArrayList();
                for (Road road : (List<Road>) list) {
                    list.size();
                    resources.getClass();
                    // Each entry takes the road's ordinance number, short toll-pass description
                    // and current amount, with false as its last argument. Output order follows
                    // the input, and an empty list gives an empty result.
                    PaymentEntry centerContext = new PaymentEntry(road.getOrdinanceNumber(), road.getTollPassShortDescription(), road.getCurrentAmount(), PaymentData.PaymentCategory.ROAD, false);
                    arrayList.add(new SourceHolder(centerContext));
                }
                return arrayList;
            }
        }
    }
}
