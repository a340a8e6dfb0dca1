/*
 * Measure policy that sizes a box around its children. Each child is measured with the incoming
 * constraints j. The box takes the largest child width and height, constrained to j. The result
 * comes from SizedBitmapFactory.createDefault together with a lambda that holds the measured
 * children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MultiChildMeasurePolicy extends NodeState.e {
    public static final MultiChildMeasurePolicy INSTANCE = new MultiChildMeasurePolicy();

    @Override
    public final bv6 a(vi6 measureScope, List list, long j) {
        switch (list.size()) {
            case 0:
                // With no children, the box takes the constraints' minimum width and height.
                return SizedBitmapFactory.createDefault(measureScope, ConstraintFactory.minWidth(j), ConstraintFactory.minHeight(j), EmptyChildrenLambda.INSTANCE);
            case 1:
                DensityHolder measure = ((PaymentPriceProvider) list.get(0)).measure(j);
                return SizedBitmapFactory.createDefault(measureScope, ConstraintUtils.constrainWidth(measure.width, j), ConstraintUtils.constrainHeight(measure.height, j), new SingleChildLambda(measure));
            default:
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                int i = 0;
                int i2 = 0;
                // Width and height maxima are taken separately: children of 40x10 and 20x30 give
                // 40x30 before constraining.
                for (int i3 = 0; i3 < size; i3++) {
                    DensityHolder measure2 = ((PaymentPriceProvider) list.get(i3)).measure(j);
                    i = Math.max(measure2.width, i);
                    i2 = Math.max(measure2.height, i2);
                    arrayList.add(measure2);
                }
                return SizedBitmapFactory.createDefault(measureScope, ConstraintUtils.constrainWidth(i, j), ConstraintUtils.constrainHeight(i2, j), new ChildrenMeasurer(arrayList));
        }
    }
}
