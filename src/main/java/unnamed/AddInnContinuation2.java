/*
 * Suspension state for ProfileDocumentRepository.addDocument that keeps the intermediate request,
 * params, last result and label across suspension points; invokeSuspend hands itself back to
 * addDocument to continue.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.add.inn.AddInnUseCase", f = "AddInnUseCase.kt", l = {33, 36, 37, 46}, m = "addInn", v = 2)
public final class AddInnContinuation2 extends ContinuationImpl {
    public ProfileDocumentRepository.DocumentRequest step;
    public Object result;
    public int label;
    public Map params;
    public final ProfileDocumentRepository owner;

    public AddInnContinuation2(ProfileDocumentRepository profileDocumentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileDocumentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets addDocument tell a resumption with this object apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addDocument(null, this);
    }
}
