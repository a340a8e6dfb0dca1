/*
 * A mutable view over the range of a StateList that starts at offset. Reads and writes add offset
 * to the index and go straight to the backing list. After each write through the view, it stores
 * stateList.sizeOf() in modCount and adjusts its own size, and most later calls check that value
 * first. retainAll instead rebuilds the current record and writes it in a retry loop. Iterators
 * read through the view and refuse changes.
 */
package unnamed

internal class StateSubList<T>(
    private val stateList: StateList<T>,
    private val offset: Int,
    size: Int,
) : MutableList<T> {
    private var modCount = stateList.sizeOf()
    /**
     * The size argument is the end index in the backing list, so the view length is size minus
     * offset. For example, subList(2, 5) on a view at offset 3 passes offset 5 and end 8, giving
     * length 3.
     */
    override var size: Int = size - offset

    /**
     * Compares the backing list's sizeOf with the value saved at construction or after this view's
     * last write, and calls ConcurrentModification when they differ.
     */
    private fun checkForComodification() {
        if (stateList.sizeOf() != modCount) {
            ConcurrentModification()
        }
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appends just after the view's last element: with offset 2 and size 3, the element goes
        // to backing index 5.
        stateList.add(offset + size, element)
        size += 1
        modCount = stateList.sizeOf()
        return true
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        stateList.add(offset + index, element)
        size += 1
        modCount = stateList.sizeOf()
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        val result = stateList.addAll(index + offset, elements)
        // Size and modCount change only when the backing list reports a change.
        if (result) {
            size += elements.size
            modCount = stateList.sizeOf()
        }
        return result
    }

    override fun addAll(elements: Collection<T>): Boolean =
        addAll(size, elements)

    override fun clear() {
        // An empty view is cleared without the comodification check or any backing write.
        if (size > 0) {
            checkForComodification()
            stateList.removeRange(offset, offset + size)
            size = 0
            modCount = stateList.sizeOf()
        }
    }

    override fun contains(element: T): Boolean =
        indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean {
        elements.forEach {
            if (!contains(it)) {
                return false
            }
        }
        return true
    }

    override fun get(index: Int): T {
        checkForComodification()
        checkIndex(index, size)
        return stateList[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        for (i in offset until offset + size) {
            if (element == stateList[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): MutableIterator<T> =
        listIterator(0)

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        for (i in (offset + size - 1) downTo offset) {
            if (element == stateList[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> =
        listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        return StateSubListIterator(index - 1, this)
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        // Each entry removes at most one match, the first one in the view. The result is true if
        // any entry removed something.
        elements.forEach {
            if (remove(it)) {
                result = true
            }
        }
        return result
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        val result = stateList.removeAt(offset + index)
        size -= 1
        modCount = stateList.sizeOf()
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        val start = offset
        val end = offset + size
        // The removed count is later taken as the drop in the backing list's size across the loop.
        val oldSize = stateList.size
        var updated: Boolean
        // Repeats until the new list is written without a concurrent change of the record.
        do {
            val modification: Int
            val currentList: FrozenList<T>
            synchronized(stateListLock) {
                val current = currentRecord(stateList.firstRecord)
                modification = current.modification
                currentList = current.list
            }
            val builder = currentList.builder()
            // Only the view's range of the copied list is filtered; elements outside start until
            // end are kept.
            builder.subList(start, end).retainAll(elements)
            val newList = builder.build()
            // Nothing to remove, so the loop ends without writing; the size drop below is then
            // zero and false is returned.
            if (newList == currentList) {
                break
            }
            val record = stateList.firstRecord
            val snapshot: StateSnapshot
            synchronized(snapshotLock) {
                snapshot = activeSnapshot()
                // The write is attempted against the modification read above, under snapshotLock.
                // A false result sends the loop back to reread the record.
                updated = tryUpdate(writableRecordFor(record, stateList, snapshot), modification, newList, true)
            }
            notifyRecordWrite(snapshot, stateList)
        } while (!updated)
        val removedSize = oldSize - stateList.size
        if (removedSize > 0) {
            modCount = stateList.sizeOf()
            size -= removedSize
        }
        return removedSize > 0
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index, size)
        checkForComodification()
        val result = stateList.set(offset + index, element)
        modCount = stateList.sizeOf()
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size) {
            // Bounds are relative to this view; the new view's offset and end are shifted by this
            // view's offset.
            IllegalArgument("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        return StateSubList(stateList, fromIndex + offset, toIndex + offset)
    }

    /**
     * index holds the position last returned by next and starts one before the requested start. So
     * listIterator(0) begins at -1, and the first next returns element 0.
     */
    private class StateSubListIterator<T>(
        private var index: Int,
        private val list: StateSubList<T>,
    ) : MutableListIterator<T> {
        override fun add(element: T) {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }

        override fun hasNext(): Boolean = index < list.size - 1

        override fun hasPrevious(): Boolean = index >= 0

        override fun next(): T {
            val position = index + 1
            checkIndex(position, list.size)
            index = position
            return list[position]
        }

        override fun nextIndex(): Int = index + 1

        override fun previous(): T {
            val position = index
            checkIndex(position, list.size)
            index = position - 1
            return list[position]
        }

        override fun previousIndex(): Int = index

        override fun remove() {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }

        override fun set(element: T) {
            throw IllegalStateException("Cannot modify a state list through an iterator")
        }
    }
}
