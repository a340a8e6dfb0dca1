/*
 * Adapts DensityScope.edit to a one-argument function: the argument is cast to DensityScope,
 * edited with the held editor, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntityEditLambda extends Lambda
    implements Function1 {
    public final EntityEditor editor;

    public EntityEditLambda(EntityEditor entityEditor) {
        super(1);
        editor = entityEditor;
    }

    @Override
    public final Object invoke(Object obj) {
        EntityEditor.DensityScope.edit((EntityEditor.DensityScope) obj, editor);
        return Unit.INSTANCE;
    }
}
