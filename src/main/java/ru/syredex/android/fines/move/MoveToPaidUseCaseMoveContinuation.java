/*
 * Stores the resume label, result and Params of MoveToPaidUseCase's suspending move, so the call
 * can pick up where it stopped.
 */
package ru.syredex.android.fines.move;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(
    c = "ru.syredex.android.fines.move.MoveToPaidUseCase",
    f = "MoveToPaidUseCase.kt",
    l = { 20, 20, 23, 23, 26, 26 },
    m = "move",
    v = 2
)
public final class MoveToPaidUseCaseMoveContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public MoveToPaidUseCase.Params params;
    public final MoveToPaidUseCase useCase;

    public MoveToPaidUseCaseMoveContinuation(MoveToPaidUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters move on the same use case with null params and this object, after setting the
        // top bit of label.
        return this.useCase.move(null, this);
    }
}
