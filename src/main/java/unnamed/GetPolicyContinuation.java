/*
 * Holds suspended state for GetPolicyUseCase.invoke: the resume label, the result delivered on
 * resumption and a saved long.
 */
package unnamed;

@vm2(c = "ru.syredex.android.profile.transport.policy.edit.usecases.GetPolicyUseCase", f = "GetPolicyUseCase.kt", l = {16}, m = "invoke", v = 2)
public final class GetPolicyContinuation extends sa2 {
	public int label;
	public Object savedResult;
	public long savedLong;
	public final GetPolicyUseCase useCase;

	public GetPolicyContinuation(GetPolicyUseCase getPolicyUseCase, sa2 continuation) {
		super(continuation);
		this.useCase = getPolicyUseCase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Stores the resumed result and sets the sign bit of label before re-entering invoke with
		// this object as the continuation.
		this.savedResult = obj;
		this.label |= Integer.MIN_VALUE;
		return this.useCase.invoke(0L, this);
	}
}
