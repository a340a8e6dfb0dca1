/*
 * Binder registry that passes the given two-argument function to its base and registers two pairs
 * in itemBinders: VehiclePlate items map to the ClickOwner factory and ActionVo items map to the
 * ConfirmButtonViewHolder factory.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewTypeRegistry extends LambdaBase {
    public ViewTypeRegistry(Function2<Object, ? super Bundle, Unit> function) {
        super(function, 2);
        ItemBinderList itemBinderList = this.itemBinders;
        DataSource1 of = ClassReferenceFactory.of(VehiclePlate.class);
        ClickOwnerFactory clickOwnerFactory = ClickOwnerFactory.INSTANCE;
        itemBinderList.add(new Pair<>(of, clickOwnerFactory));
        ItemBinderList itemBinderList2 = this.itemBinders;
        DataSource1 of2 = ClassReferenceFactory.of(ActionVo.class);
        ConfirmButtonViewHolderFactory confirmButtonFactory = ConfirmButtonViewHolderFactory.INSTANCE;
        itemBinderList2.add(new Pair<>(of2, confirmButtonFactory));
    }
}
