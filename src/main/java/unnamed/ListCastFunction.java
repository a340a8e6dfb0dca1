/*
 * Adapts a ListLoader to Function: transform rejects a null input with NullPointerException, then
 * returns the loader's result cast to List.
 */
package unnamed;

import java.util.List;

public final class ListCastFunction implements Function {

    public final ListLoader function;


    public ListCastFunction(ListLoader f) {
        function = f;
    }

    @Override
    public final Object transform(Object t) {
        t.getClass();
        return (List) function.invoke(t);
    }
}
