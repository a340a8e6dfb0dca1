/*
 * Kotlin one-argument function that casts its argument to the editor companion and, through it,
 * places the captured editor at (0, 0), returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker2 extends Lambda implements Function1 {
    public final EntityEditor target;


    public ActionInvoker2(EntityEditor target) {
        super(1);
        this.target = target;
    }


    @Override
    public final Object invoke(Object it) {
        EntityEditor.EntityEditorCompanion.placeAt((EntityEditor.EntityEditorCompanion) it, target, 0, 0);
        return Unit.INSTANCE;
    }
}
