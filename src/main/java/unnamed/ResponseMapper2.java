/*
 * Two mappers in one class, chosen by the constructor int: 0 pulls the model list out of a
 * ModelResponse, and any other value wraps an OrganizationEntity in a loaded organization state.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Organization;
import ru.syredex.android.profile.transport.sts.model.entities.ModelResponse;

public final class ResponseMapper2 implements Function1 {
    public final int getRole;

    public ResponseMapper2(int i) {
        this.getRole = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value other than 0, such as 1 or -5, takes the default branch, so the input must
        // then be an OrganizationEntity.
        switch (this.getRole) {
            case 0:
                ModelResponse modelResponse = (ModelResponse) obj;
                modelResponse.getClass();
                List<?> list = modelResponse.getModels();
                return list;
            default:
                OrganizationEntity it = (OrganizationEntity) obj;
                it.getClass();
                return new OrganizationState.Loaded(new Organization(it));
        }
    }
}
