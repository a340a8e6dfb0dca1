/*
 * Adapts a ListFunction to the Mapper contract by invoking it and casting the result to List.
 */
package unnamed;

import java.util.List;

public final class ListMapper implements Mapper {
    public final ListFunction mapper;

    public ListMapper(ListFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        return (List) this.mapper.invoke(input);
    }
}
