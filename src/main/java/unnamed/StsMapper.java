package unnamed;

import io.reactivex.functions.Function;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.common.network.response.StsResponse;

/**
 * Takes the STS out of the server's answer to an added STS.
 */
public final class StsMapper implements Function<StsResponse, Sts> {

    @Override
    public final Sts apply(StsResponse model) {
        // A null model throws NullPointerException before conversion.
        model.getClass();
        return model.getSts();
    }
}
