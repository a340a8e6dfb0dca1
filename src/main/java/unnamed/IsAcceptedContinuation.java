/*
 * Holds the result and label of a suspending isReviewAllowed call on ReviewAvailabilityChecker
 * between suspensions; each resume re-enters isReviewAllowed with this same object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.example.android.common.utils.TermsOfUseManager", f = "TermsOfUseManager.kt", l = {29, 34}, m = "isAccepted", v = 2)
public final class IsAcceptedContinuation extends ContinuationImpl {
    public boolean accepted;
    public Object result;
    public int label;
    public final ReviewAvailabilityChecker checker;

    public IsAcceptedContinuation(ReviewAvailabilityChecker reviewAvailabilityChecker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.checker = reviewAvailabilityChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, so the step number survives the
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.checker.isReviewAllowed(this);
    }
}
