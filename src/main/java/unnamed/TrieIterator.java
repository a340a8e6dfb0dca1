/*
 * Iterator over a hash trie that keeps one node iterator per depth in path. At each level, the
 * first dataSize slots of a node's buffer hold key and value entries, and later slots hold child
 * nodes. advance moves to the next level that still has data, descending into children and
 * climbing back up as levels run out. Level 6 is the deepest level, where a child's whole buffer
 * counts as data.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator<K, V, T> implements Iterator<T>, Sized {
    public final TrieNodeIterator<K, V, T>[] path;
    public boolean hasNextFlag;
    public int indexOfCurrent;

    public TrieIterator(TrieNode<K, V> root, TrieNodeIterator<K, V, T>[] path) {
        this.path = path;
        this.hasNextFlag = true;
        TrieNodeIterator<K, V, T> first = path[0];
        Object[] buffer = root.buffer;
        // Each entry in dataMap takes two slots. For example, dataMap 0b1011 gives 3 entries and 6
        // data slots, and any slots after those hold child nodes.
        first.reset(Integer.bitCount(root.dataMap) * 2, 0, buffer);
        this.indexOfCurrent = 0;
        advance();
    }

    public final void advance() {
        int i = this.indexOfCurrent;
        TrieNodeIterator<K, V, T>[] path = this.path;
        TrieNodeIterator current = path[i];
        // While the current level still has data, no move is needed.
        if (current.index < current.dataSize) {
            return;
        }
        for (; -1 < i; i--) {
            int nextPosition = findNextPosition(i);
            if (nextPosition == -1) {
                TrieNodeIterator level = path[i];
                int index = level.index;
                Object[] buffer = level.buffer;
                // Here the child at this index yielded nothing, so the iterator skips past it and
                // tries once more at the same level.
                if (index < buffer.length) {
                    index++;
                    level.index = index;
                    nextPosition = findNextPosition(i);
                }
            }
            if (nextPosition != -1) {
                this.indexOfCurrent = nextPosition;
                return;
            }
            // The parent steps past the child just finished, so its next search starts at the
            // following slot.
            if (i > 0) {
                TrieNodeIterator parent = path[i - 1];
                int index = parent.index;
                parent.index = index + 1;
            }
            // Resetting to the empty buffer marks this level as exhausted.
            path[i].reset(0, 0, TrieNode.EMPTY.buffer);
        }
        // Reached only when every level up to the root is exhausted, so iteration has ended.
        this.hasNextFlag = false;
    }

    public final int findNextPosition(int i) {
        TrieNodeIterator<K, V, T>[] path = this.path;
        TrieNodeIterator current = path[i];
        int index = current.index;
        // Data remaining at this level makes this level the current one.
        if (index < current.dataSize) {
            return i;
        }
        Object[] buffer = current.buffer;
        if (index < buffer.length) {
            TrieNode node = (TrieNode) buffer[index];
            // on the last level the whole child buffer is iterated
            if (i == 6) {
                TrieNodeIterator<K, V, T> child = path[i + 1];
                Object[] childBuffer = node.buffer;
                child.reset(childBuffer.length, 0, childBuffer);
            } else {
                TrieNodeIterator<K, V, T> child = path[i + 1];
                Object[] childBuffer = node.buffer;
                // Above the deepest level, a child's data spans bitCount(dataMap) * 2 slots, and
                // its remaining slots are further children.
                child.reset(Integer.bitCount(node.dataMap) * 2, 0, childBuffer);
            }
            // Descends until some level has data, returning that level's index, or -1 if the
            // subtree holds none.
            return findNextPosition(i + 1);
        }
        return -1;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public T next() {
        if (this.hasNextFlag) {
            // Reads from the level that holds data, then advances before returning. hasNext
            // therefore already reflects the following element.
            T next = this.path[this.indexOfCurrent].next();
            advance();
            return next;
        }
        NoSuchElementThrower.fail();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
