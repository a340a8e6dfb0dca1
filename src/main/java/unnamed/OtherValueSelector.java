/*
 * Returns the value of the SizeSpec.LengthValue given second; the first argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OtherValueSelector implements Function2 {
    @Override
    public final Object invoke(Object holder, Object item) {
        return ((SizeSpec.LengthValue) item).value;
    }
}
