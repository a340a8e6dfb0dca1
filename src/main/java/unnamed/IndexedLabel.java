/*
 * Turns each ImageTransformation into "index:key", for example "0:k" and then "1:k2", counting
 * through the IntRef that was passed in.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedLabel
    implements Function1
{

    public final IntRef counter;

    public IndexedLabel(IntRef intref)
    {
        counter = intref;
    }

    @Override
    public final Object invoke(Object obj)
    {
        ImageTransformation transformation = (ImageTransformation) obj;
        return counter.value++ + ":" + transformation.getKey();
    }
}
