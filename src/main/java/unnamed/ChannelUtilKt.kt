/*
 * Shared helpers: an index bounds check, a converter from bytes to a C-style escaped string, and a
 * revision-checked commit loop for list state held in a StateRecordHolder. compareAndSetSegment
 * and the read step of applyUpdate both synchronize on lock, so reading the revision and state
 * together is atomic, and so is comparing and then writing them. applyUpdate builds the new state
 * outside the lock and loops until a commit finds the revision it started from.
 */
package unnamed

@JvmField
val lock = Any()

/**
 * Accepts 0 through size - 1; with size 0, every index throws.
 */
internal fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}

/**
 * Commits next only while the record's revision still equals previous, then advances the revision
 * by one, so a second writer holding the same previous fails; snapshot also bumps flags by one.
 */
internal fun compareAndSetSegment(
    current: SnapshotRecord,
    previous: Int,
    next: ListState,
    snapshot: Boolean
): Boolean =
    synchronized(lock) {
        if (current.revision == previous) {
            current.state = next
            if (snapshot) current.flags = current.flags + 1
            current.revision = previous + 1
            true
        } else false
    }

fun escapeBytes(bytes: ByteSequence): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        val byte = bytes.byteAt(i).toInt()
        when (byte) {
            '\"'.toInt() -> builder.append("\\\"")
            '\''.toInt() -> builder.append("\\\'")
            '\\'.toInt() -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            '\t'.toInt() -> builder.append("\\t")
            '\n'.toInt() -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            '\r'.toInt() -> builder.append("\\r")

            else -> {
                // Non-printable bytes are written as three-digit octal escapes
                if (byte < 0x20 || byte > 0x7e) {
                    // The masks keep only the low eight bits as three octal digits, so byte 0x01
                    // becomes \001 and 0xC8 becomes \310.
                    builder.append('\\')
                    builder.append((('0'.toInt() + ((byte ushr 6) and 0x3))).toChar())
                    builder.append((('0'.toInt() + ((byte ushr 3) and 0x7))).toChar())
                    builder.append((('0'.toInt() + ((byte ushr 0) and 0x7))).toChar())
                } else {
                    builder.append(byte.toChar())
                }
            }
        }
    }
    return builder.toString()
}

internal val StateRecordHolder.segmentOf
    get() = head.readable(this)

internal val StateRecordHolder.sizeOf
    get() = head.current().flags

// Retries the update until it is committed against an unchanged revision
internal inline fun StateRecordHolder.applyUpdate(update: (ListStateBuilder) -> Boolean): Boolean {
    while (true) {
        val id: Int
        val state: ListState?
        synchronized(lock) {
            val current = head.current()
            id = current.revision
            state = current.state
        }
        // state comes from the same locked read as id, so the build below starts from the state
        // that revision describes.
        val builder = state!!.builder()
        val result = update(builder)
        val result2 = builder.build()
        // An unchanged build returns without writing. Otherwise the commit goes through
        // writableRecord for the current snapshot, and notifyWrite runs after every attempt. A
        // failed compare, meaning another writer advanced the revision, repeats the loop with
        // fresh values.
        if (result2 != state) {
            val current = head
            val snapshot: SnapshotHandle
            val committed: Boolean
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                committed = compareAndSetSegment(current.writableRecord(this, snapshot), id, result2, true)
            }
            notifyWrite(snapshot, this)
            if (committed) return result
        } else return result
    }
}
