/*
 * Resumption object for GetCarByGrzUseCase.getTransportByGrz, holding the resume value and a flag
 * word between suspensions.
 */
package unnamed;

@vm2(c = "ru.syredex.android.registration.usecases.GetCarByGrzUseCase", f = "GetCarByGrzUseCase.kt", l = {32, 33, 43}, m = "getTransportByGrz", v = 2)
public final class GetTransportByGrzContinuation2 extends sa2 {

    public long savedOffset;

    public Object result;

    public int labelBits;

    public GetCarByGrzUseCase.PageRequest savedState;

    public final GetCarByGrzUseCase repository;

    public GetTransportByGrzContinuation2(GetCarByGrzUseCase uc, sa2 continuation) {
        super(continuation);
        this.repository = uc;
    }

    @Override
    public final Object invokeSuspend(Object suspendobj) {
        this.result = suspendobj;
        // The sign bit marks this call as a resumption.
        this.labelBits |= Integer.MIN_VALUE;
        GetCarByGrzUseCase diff = this.repository;
        // The method is called again with this continuation, from which it reads its saved state.
        return diff.getTransportByGrz(0L, null, this);
    }
}
