/*
 * Suspension frame that re-enters getSettingsUrl on the held SettingsLinkRepository, storing the
 * resume value in result before each re-entry.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.osago.settings.GetOsagoNotificationSettingsUrlUseCase", f = "GetOsagoNotificationSettingsUrlUseCase.kt", l = {16, 17}, m = "getUrl", v = 2)
public final class GetUrlContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final SettingsLinkRepository useCase;

    public GetUrlContinuation(SettingsLinkRepository useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        // Setting the sign bit flags a resumed frame while the step number stays in the lower bits
        // of label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getSettingsUrl(this);
    }
}
