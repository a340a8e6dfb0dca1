/*
 * Continuation for a suspending save of a passport document; passport keeps the document alive
 * across the suspension, and resuming re-enters savePassportDocument with this object.
 */
package unnamed;

import ru.syredex.android.profile.entities.Passport;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: DeletePassportUseCase.kt */
@DebugMetadata(c = "ru.syredex.android.profile.passport.usecase.DeletePassportUseCase", f = "DeletePassportUseCase.kt", l = {40, 41}, m = "deleteTaxFromDb", v = 2)
public final class DeleteTaxContinuation extends ContinuationImpl {
    public Passport passport;
    public Object result;
    public int label;
    public final PassportTaxSaver useCase;

    public DeleteTaxContinuation(PassportTaxSaver passportTaxSaver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = passportTaxSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i2 = this.label;
        // The sign bit marks a resumption while the low bits keep the step reached before
        // suspending.
        this.label = Integer.MIN_VALUE | i2;
        // On re-entry the saved state held here drives progress, not the arguments passed.
        return this.useCase.savePassportDocument(null, this);
    }
}
