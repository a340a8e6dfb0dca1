/*
 * Value object for a snapshot request that carries JPEG quality, rotation in degrees and the
 * completer that settles its result. equals, hashCode and toString all cover these three fields.
 */
package unnamed;

public final class PendingSnapshot extends SnapshotCapture.SnapshotRequest {
    public final FutureAdapter.ResultCompleter<Void> completer;
    public final int jpegQuality;
    public final int rotationDegrees;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, FutureAdapter.ResultCompleter<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public final FutureAdapter.ResultCompleter<Void> getCompleter() {
        return this.completer;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SnapshotRequest is compared through its getters, so another implementation with
        // equal values counts as equal.
        if (!(obj instanceof SnapshotCapture.SnapshotRequest)) {
            return false;
        }
        SnapshotCapture.SnapshotRequest other = (SnapshotCapture.SnapshotRequest) obj;
        // completer must be non-null, because its equals is called directly.
        if (this.jpegQuality == other.getJpegQuality() && this.rotationDegrees == other.getRotationDegrees() && this.completer.equals(other.getCompleter())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, starting from quality ^ 1000003.
        // This keeps the result consistent with equals, since only the three compared fields take
        // part.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
