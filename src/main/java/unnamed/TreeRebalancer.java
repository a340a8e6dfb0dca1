/*
 * Builds a height-balanced tree from nodes given one per insert, stacking partial subtrees through
 * prev with root on top. Whenever counter's low bits turn all ones the top subtrees merge, and
 * skips taken while leftCount is positive change how.
 */
package unnamed;

public final class TreeRebalancer<K, V> {
    public int counter;
    public int leftCount;
    public AvlHashMap.Node<K, V> root;
    public int rotations;

    public final void insert(AvlHashMap.Node<K, V> node) {
        node.prev = null;
        node.left = null;
        node.right = null;
        node.height = 1;
        int i = 4;
        if (this.leftCount > 0 && (this.counter & 1) == 0) {
            this.counter++;
            this.leftCount--;
            this.rotations++;
        }
        node.prev = this.root;
        this.root = node;
        int newCounter = this.counter + 1;
        this.counter = newCounter;
        if (this.leftCount > 0 && (newCounter & 1) == 0) {
            this.counter = newCounter + 1;
            this.leftCount--;
            this.rotations++;
        }
        // i runs 4, 8, 16, so merges cascade; e.g. with no skips the third insert makes counter 3
        // and joins the top three nodes into one subtree of height 2.
        while ((this.counter & (i - 1)) == i - 1) {
            int pending = this.rotations;
            if (pending == 0) {
                AvlHashMap.Node<K, V> first = this.root;
                AvlHashMap.Node<K, V> second = first.prev;
                AvlHashMap.Node<K, V> third = second.prev;
                second.prev = third.prev;
                this.root = second;
                second.left = third;
                second.right = first;
                second.height = first.height + 1;
                third.prev = second;
                first.prev = second;
            } else if (pending == 1) {
                AvlHashMap.Node<K, V> first = this.root;
                AvlHashMap.Node<K, V> second = first.prev;
                this.root = second;
                second.right = first;
                second.height = first.height + 1;
                first.prev = second;
                this.rotations = 0;
            } else if (pending == 2) {
                this.rotations = 0;
            }
            i *= 2;
        }
    }
}
