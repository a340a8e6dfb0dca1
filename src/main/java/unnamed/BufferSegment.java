package unnamed;

/**
 * Holds one 8192-byte buffer segment whose unread bytes lie between pos and limit, linked into a
 * circular doubly linked list through next and prev. push and pop splice segments in and out of
 * that ring, share hands out a read-only view of the same array, and writeTo moves bytes into
 * another segment. Only a segment created with its own array (owner) may be written to, and a
 * shared one may not be compacted.
 */
public final class BufferSegment {

    public final byte[] data;
    public int limit;
    public final boolean owner;
    public BufferSegment next;
    public int pos;
    public BufferSegment prev;
    public boolean shared;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was the only segment in the
     * ring (next pointed to itself).
     */
    public final BufferSegment pop() {
        BufferSegment result = this.next;
        if (result == this) {
            result = null;
        }
        BufferSegment previous = this.prev;
        previous.next = this.next;
        BufferSegment following = this.next;
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment right after this one; this must already be in a ring, because this.next is
     * dereferenced.
     */
    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        BufferSegment following = this.next;
        following.prev = segment;
        this.next = segment;
    }

    /**
     * Both segments now point at the same array; the copy is not an owner, and marking this one
     * shared stops writeTo from shifting its bytes.
     */
    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true);
    }

    /**
     * Copies byteCount bytes from this segment's pos into sink after its limit, then advances
     * both; the caller must ensure this segment holds that many bytes.
     */
    public final void writeTo(BufferSegment sink, int byteCount) {
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            // Example: sink pos 4000, limit 8000, byteCount 1000 gives 9000 over 8192; unread plus
            // new is 5000, so 4000 bytes move to the front and the copy ends with limit 5000.
            if (sinkLimit + byteCount > 8192) {
                if (sink.shared) {
                    TextBuilders.fail();
                    return;
                }
                int sinkPos = sink.pos;
                if ((sinkLimit + byteCount) - sinkPos > 8192) {
                    TextBuilders.fail();
                    return;
                } else {
                    // Move the sink's unread bytes to the start to make room.
                    ByteArrays.copyInto(0, sinkPos, sinkLimit, sinkData, sinkData);
                    sink.limit -= sink.pos;
                    sink.pos = 0;
                }
            }
            ByteArrays.copyInto(sink.limit, this.pos, byteCount + this.pos, this.data, sinkData);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        InstallationsComponentFactory.throwIllegalState("only owner can write");
    }
}
