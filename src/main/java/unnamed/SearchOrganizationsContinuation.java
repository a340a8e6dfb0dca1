/*
 * Resumption object for SearchOrganizationsUseCase.invoke. When resumed, it stores the incoming
 * value in result and sets the sign bit of labelState. It then calls invoke again on the same use
 * case with a null first argument and itself.
 */
package unnamed;

@vm2(c = "ru.syredex.android.registration.inner.organization.usecases.SearchOrganizationsUseCase", f = "SearchOrganizationsUseCase.kt", l = {12}, m = "invoke", v = 2)
public final class SearchOrganizationsContinuation extends sa2 {

    public final SearchOrganizationsUseCase useCase;

    public SearchOrganizationsContinuation(SearchOrganizationsUseCase searchOrganizationsUseCase, sa2 continuation) {
        super(continuation);
        this.useCase = searchOrganizationsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this);
    }

    public Object result;
    public int labelState;
}
