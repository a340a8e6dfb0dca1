/*
 * Immutable pair of an id and a progress value, equal to another only when both fields match.
 */
package unnamed;

public final class ProgressVO {
    public final long id;
    public final int progress;

    public ProgressVO(long id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressVO)) {
            return false;
        }
        ProgressVO progressVO = (ProgressVO) obj;
        return this.id == progressVO.id && this.progress == progressVO.progress;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and progress 50 hash to 1 * 31 + 50 = 81.
        return (Long.hashCode(this.id) * 31) + Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        // Example output: ProgressVO(id=1, progress=50).
        return "ProgressVO(id=" + this.id + ", progress=" + this.progress + ')';
    }
}
