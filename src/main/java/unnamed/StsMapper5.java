/*
 * Maps a non-null input to an Sts by delegating to FirstItemToSts; null input throws
 * NullPointerException.
 */
package unnamed;

import ru.syredex.android.common.entities.Sts;

public final class StsMapper5 implements ValueMapper {
    public final FirstItemToSts mapper;

    public StsMapper5(final FirstItemToSts mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object it) {
        it.getClass();
        return (Sts) this.mapper.invoke(it);
    }
}
