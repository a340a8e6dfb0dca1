/*
 * Holds the suspended state of BackupService.getBackupInfo between resumptions, keeping the
 * resumed value and the label, and re-enters getBackupInfo with itself.
 */
package unnamed;

@ContinuationMetadata(c = "ru.syredex.android.backup.BackupService", f = "BackupService.kt", l = {50, 55}, m = "getBackupInfo", v = 2)
public final class BackupInfoContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final BackupService service;

    public BackupInfoContinuation(BackupService backupService, CoroutineContinuation completion) {
        super(completion);
        this.service = backupService;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit of label marks this entry as a resumption with this continuation
        // rather than a fresh call.
        this.label |= 0x80000000;
        return this.service.getBackupInfo(this);
    }
}
