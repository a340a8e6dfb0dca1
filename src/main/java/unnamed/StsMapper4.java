/*
 * MapFunction that passes each response body to the StsConverter and casts the result to Sts.
 */
package unnamed;

import ru.syredex.android.common.entities.Sts;

public final class StsMapper4 implements MapFunction {
    public final StsConverter converter;

    public StsMapper4(StsConverter converter) {
        this.converter = converter;
    }

    @Override
    public final Object apply(Object responseBody) {
        return (Sts) converter.invoke(responseBody);
    }
}
