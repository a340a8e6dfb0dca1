/*
 * Adapts a LicenseMapper to the Function interface. A null input is rejected with an exception,
 * and the mapper's result is cast to Dl.
 */
package unnamed;

import ru.syredex.android.common.entities.Dl;

public final class MappingFunction implements Function {
    public final LicenseMapper mapper;

    public MappingFunction(LicenseMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        obj.getClass();
        return (Dl) this.mapper.invoke(obj);
    }
}
