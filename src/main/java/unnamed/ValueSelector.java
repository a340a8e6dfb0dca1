/*
 * Returns the value held by a Relation.State, the second argument; the first is only cast to
 * StateHolder, which still throws ClassCastException for any other type.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.room.Relation;

public final class ValueSelector implements Function2 {
    @Override
    public final Object invoke(Object stateHolder, Object relationState) {
        StateHolder holder = (StateHolder) stateHolder;
        return ((Relation.State) relationState).value;
    }
}
