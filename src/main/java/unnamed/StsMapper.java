package unnamed;

import ru.syredex.android.common.entities.Sts;

public final class StsMapper implements ValueMapper {
    public final StsConverter converter;

    public StsMapper(StsConverter converter) {
        this.converter = converter;
    }

    @Override
    public final Object apply(Object model) {
        // A null model throws NullPointerException before conversion; the result must be an Sts.
        model.getClass();
        Sts sts = (Sts) this.converter.invoke(model);
        return sts;
    }
}
