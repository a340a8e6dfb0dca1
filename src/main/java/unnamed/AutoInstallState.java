/*
 * Immutable value holder for a Play Core install update. Status, error code, byte counts and
 * package name are set once in the constructor and returned through the five single-letter
 * accessors that InstallState declares. equals compares through those accessors, so any
 * InstallState with matching values counts as equal, not only instances of this class.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public final class AutoInstallState extends InstallState {
    public final long bytesDownloaded;
    public final int installErrorCode;
    public final int installStatus;
    public final String packageName;
    public final long totalBytesToDownload;

    /**
     * Arguments are, in order: status, bytes downloaded, total bytes, error code and package name.
     * A null package name is logged, and then construction is aborted by a NullPointerException
     * from throw null.
     */
    public AutoInstallState(int i, long j, long j2, int i2, String str) {
        this.installStatus = i;
        this.bytesDownloaded = j;
        this.totalBytesToDownload = j2;
        this.installErrorCode = i2;
        if (str != null) {
            this.packageName = str;
        } else {
            Logger3.logError("Null packageName");
            throw null;
        }
    }

    @Override
    public long a() {
        return this.bytesDownloaded;
    }

    @Override
    public int b() {
        return this.installErrorCode;
    }

    @Override
    public int c() {
        return this.installStatus;
    }

    @Override
    public String d() {
        return this.packageName;
    }

    @Override
    public long e() {
        return this.totalBytesToDownload;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            // All five values must match. packageName is never null here because the constructor
            // rejects null, so this call cannot fail; a null d() on the other object just yields
            // false.
            if (this.installStatus == installState.c() && this.bytesDownloaded == installState.a() && this.totalBytesToDownload == installState.e() && this.installErrorCode == installState.b() && this.packageName.equals(installState.d())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int i = this.installStatus;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        // Folds the fields in the same order equals checks them, multiplying by 1000003 between
        // steps. Each long is reduced to an int by XOR of its high and low 32 bits; for example,
        // 0x100000002 becomes 3.
        return ((((((((i ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    public String toString() {
        StringBuilder p;
        p = new StringBuilder("InstallState{installStatus=");
        p.append(this.installStatus);
        p.append(", bytesDownloaded=");
        p.append(this.bytesDownloaded);
        p.append(", totalBytesToDownload=");
        p.append(this.totalBytesToDownload);
        p.append(", installErrorCode=");
        p.append(this.installErrorCode);
        p.append(", packageName=");
        // Produces text such as InstallState{installStatus=2, bytesDownloaded=10,
        // totalBytesToDownload=100, installErrorCode=0, packageName=...}.
        return p.append(this.packageName).append("}").toString();
    }
}
