/*
 * Immutable pair of a nullable snapshot blob and a snapshot result, exposed through a() and b().
 * Equality, hashing and the text form all use both fields.
 */
package unnamed;

public final class SnapshotBlobAndResult extends mif {
    public final f8f snapshotBlob;
    public final rif snapshotResult;

    public SnapshotBlobAndResult(f8f blobValue, rif snapshotResult) {
        this.snapshotBlob = blobValue;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final f8f a() {
        return this.snapshotBlob;
    }

    @Override
    public final rif b() {
        return this.snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof mif) {
                mif other = (mif) obj;
                f8f blobValue = this.snapshotBlob;
                // Compares with any mif through its a() and b(), so another implementation holding
                // equal values counts as equal; a null blob matches only a null blob, while
                // snapshotResult is dereferenced directly.
                if ((blobValue == null ? other.a() == null : blobValue.equals(other.a())) && this.snapshotResult.equals(other.b())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        f8f blobValue = this.snapshotBlob;
        // A null blob counts as 0, giving (0 ^ 1000003) * 1000003 wrapped to int before the
        // result's hash is combined by XOR.
        int hash = ((blobValue == null ? 0 : blobValue.hashCode()) ^ 1000003) * 1000003;
        return this.snapshotResult.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.snapshotBlob);
        String resultString = this.snapshotResult.toString();
        // 52 is the length of the two literal labels (35 plus 17), and 1 more covers the closing
        // brace, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(valueOf.length() + 52 + resultString.length() + 1);
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(valueOf);
        sb.append(", snapshotResult=");
        sb.append(resultString);
        sb.append("}");
        return sb.toString();
    }
}
