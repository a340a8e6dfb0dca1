package unnamed

import java.io.Serializable
import java.util.ConcurrentModificationException

/**
 * A hash map that uses balanced binary trees for collisions and iterates in insertion order. Keys
 * in each bin are ordered by [NATURAL_ORDER], so keys must be [Comparable] and non-null.
 */
class AvlHashMap<K, V>(@Suppress("UNUSED_PARAMETER") flags: Int) : AbstractMutableMap<K, V>(), Serializable {
  /**
   * Counts the nodes in all bins. The list header is never counted.
   */
  override var size: Int = 0
  var modCount: Int = 0

  /**
   * The size of this map's lookup array is always a power of two. Consequently, we don't use the
   * modulus operator, but rather a bitwise AND with `table.size - 1`. This requires that the
   * supplemental hash in [findOrInsert] does a good job of scattering hash codes to lower bits.
   */
  var table: Array<Node<K, V>?> = arrayOfNulls<Node<K, V>>(16)

  /**
   * Cached views returned by [entries] and [keys].
   */
  var entrySetView: EntrySet? = null
  var keySetView: KeySet? = null

  val comparator: Comparator<Any?> = NATURAL_ORDER

  /** Sentinel of the doubly linked list that keeps the insertion order. */
  val header: Node<K, V> = Node()

  /** The table is doubled once [size] exceeds this. */
  var threshold: Int = 12

  override fun clear() {
    table.fill(null)
    this.size = 0
    this.modCount++

    // Clear all links to help GC
    val header: Node<K, V> = this.header
    var e: Node<K, V> = header.next!!
    while (e !== header) {
      val next: Node<K, V> = e.next!!
      e.next = null
      e.prev = e.next
      e = next
    }
    // A self-linked header is an empty list.
    header.prev = header
    header.next = header
  }

  override fun containsKey(key: K): Boolean {
    try {
      // Null keys are never stored.
      return key != null && this.findOrInsert(key, false) != null
    } catch (e: ClassCastException) {
      return false
    }
  }

  /**
   * Looks up the node for key in its bin's tree. With doInsert it creates the node when none
   * matches, so it never returns null in that mode. Keys are matched by comparison, not equals.
   */
  fun findOrInsert(key: K, doInsert: Boolean): Node<K, V>? {
    val table = this.table

    // Supplemental hash, spreading the higher bits into the lower ones used for the index.
    var hash = if (key != null) key.hashCode() else 0
    // Example with table size 16: hash 16 becomes 17, so it lands at index 1. Without this step it
    // would share index 0 with 0, 32 and 48.
    hash = hash xor ((hash ushr 20) xor (hash ushr 12))
    hash = (hash ushr 7) xor hash xor (hash ushr 4)

    // Masking equals modulo only because the table size is a power of two.
    val index = hash and (table.size - 1)

    var nearest = table[index]

    var comparison = 0
    if (nearest != null) {
      // Micro-optimization: avoid polymorphic calls to Comparator.compare().
      @Suppress("UNCHECKED_CAST")
      val compareKey = if (this.comparator === NATURAL_ORDER) key as Comparable<Any?> else null
      while (true) {
        val current: Node<K, V> = nearest!!
        val comparableKey = current.key

        // compareTo may also throw ClassCastException for a key of another type, which callers
        // treat as not found.
        comparison = if (compareKey != null)
          compareKey.compareTo(comparableKey)
        else
          this.comparator.compare(key, comparableKey)

        if (comparison == 0) {
          return current
        }

        val child = if (comparison < 0) current.left else current.right
        if (child == null) {
          break
        }

        nearest = child
      }
    }

    // When no key matched, nearest is the last node visited, which becomes the new node's parent.
    if (!doInsert) {
      return null
    }

    val header = this.header
    val created: Node<K, V>
    if (nearest == null) {
      // The first key in an empty bin is never compared, so it is checked here. A non-comparable
      // key must not enter, or later lookups in this bin would fail.
      if (this.comparator === NATURAL_ORDER && key !is Comparable<*>) {
        throw ClassCastException(key!!.javaClass.name + " is not Comparable")
      }
      val headerPrev: Node<K, V> = header.prev!!
      // Linking before the header appends the node at the tail, which keeps insertion order.
      created = Node<K, V>(null, key, hash, header, headerPrev)
      table[index] = created
    } else {
      val headerPrev: Node<K, V> = header.prev!!
      created = Node<K, V>(nearest, key, hash, header, headerPrev)
      if (comparison < 0) { // nearest.key is higher
        nearest.left = created
      } else { // comparison > 0, nearest.key is lower
        nearest.right = created
      }
      rebalance(nearest, true)
    }

    // This compares the size before the increment. With threshold 12 the table doubles when the
    // 14th entry arrives.
    if (size++ > this.threshold) {
      // Double the table: each bin splits into a tree that stays at its index and one that moves
      // up by the old capacity.
      val oldTable = this.table
      val oldCapacity = oldTable.size
      val newCapacity = oldCapacity * 2
      val newTable = arrayOfNulls<Node<K, V>>(newCapacity)
      val leftBuilder = AvlBuilder<K, V>()
      val rightBuilder = AvlBuilder<K, V>()
      for (i in 0 until oldCapacity) {
        val root = oldTable[i] ?: continue

        // Count the nodes of each half with an in-order walk that stacks through the parent links.
        var stack: Node<K, V>? = null
        var node: Node<K, V>? = root
        while (node != null) {
          node.parent = stack
          stack = node
          node = node.left
        }
        var leftSize = 0
        var rightSize = 0
        while (true) {
          val next = stack ?: break
          var newStack = next.parent
          next.parent = null
          var child = next.right
          while (child != null) {
            child.parent = newStack
            newStack = child
            child = child.left
          }
          stack = newStack
          // The bit at oldCapacity picks the new index. With oldCapacity 16, hash 17 moves to 17
          // and hash 1 stays at 1.
          if ((next.hash and oldCapacity) == 0) {
            leftSize++
          } else {
            rightSize++
          }
        }

        // This is how far the count falls short of a full tree. For 5 nodes: 4*2-1-5 = 2. Both
        // builders are shared by every bin, so all their state is reset here.
        leftBuilder.leavesToSkip = Integer.highestOneBit(leftSize) * 2 - 1 - leftSize
        leftBuilder.size = 0
        leftBuilder.leavesSkipped = 0
        leftBuilder.stack = null
        rightBuilder.leavesToSkip = Integer.highestOneBit(rightSize) * 2 - 1 - rightSize
        rightBuilder.size = 0
        rightBuilder.leavesSkipped = 0
        rightBuilder.stack = null

        // Walk the bin again, handing every node to the builder of its half.
        stack = null
        node = root
        while (node != null) {
          node.parent = stack
          stack = node
          node = node.left
        }
        while (true) {
          val next = stack ?: break
          var newStack = next.parent
          next.parent = null
          var child = next.right
          while (child != null) {
            child.parent = newStack
            newStack = child
            child = child.left
          }
          stack = newStack
          if ((next.hash and oldCapacity) == 0) {
            leftBuilder.add(next)
          } else {
            rightBuilder.add(next)
          }
        }

        // A builder that received no nodes has no root, so the half is left empty.
        val leftRoot = if (leftSize > 0) {
          val result = leftBuilder.stack!!
          check(result.parent == null)
          result
        } else {
          null
        }
        newTable[i] = leftRoot
        val rightRoot = if (rightSize > 0) {
          val result = rightBuilder.stack!!
          check(result.parent == null)
          result
        } else {
          null
        }
        newTable[i + oldCapacity] = rightRoot
      }
      this.table = newTable
      // This keeps the threshold at three quarters of capacity: 32 gives 24.
      this.threshold = newCapacity / 2 + newCapacity / 4
    }
    // Reached only when a node was created. Replacing a value does not change modCount, so open
    // iterators stay valid.
    this.modCount++

    return created
  }

  /**
   * Matches only when both the key and the value are equal.
   */
  fun findByEntry(entry: MutableMap.MutableEntry<*, *>): Node<K, V>? {
    val key = entry.key
    val mine = try {
      @Suppress("UNCHECKED_CAST")
      if (key != null) this.findOrInsert(key as K, false) else null
    } catch (e: ClassCastException) {
      null
    }
    val valuesEqual = ((mine != null) && (mine.entryValue == entry.value))
    return if (valuesEqual) mine else null
  }

  /**
   * Walks from the given node up to the root, fixing heights and rotating. After an insert it
   * stops after one rotation or once a subtree's height is unchanged. After a removal it continues
   * until a height stays the same.
   */
  fun rebalance(unbalanced: Node<K, V>?, insert: Boolean) {
    var node = unbalanced
    while (node != null) {
      val left = node.left
      val right = node.right
      val leftHeight = if (left != null) left.height else 0
      val rightHeight = if (right != null) right.height else 0

      val delta = leftHeight - rightHeight
      if (delta == -2) {
        val rightLeft = right!!.left
        val rightRight = right.right
        val rightRightHeight = if (rightRight != null) rightRight.height else 0
        val rightLeftHeight = if (rightLeft != null) rightLeft.height else 0

        val rightDelta = rightLeftHeight - rightRightHeight
        // After a removal a right child with equal subtrees needs only the single rotation.
        if (rightDelta == -1 || (rightDelta == 0 && !insert)) {
          rotateLeft(node) // AVL right right
        } else {
          rotateRight(right) // AVL right left
          rotateLeft(node)
        }
        if (insert) {
          break // no further rotations will be necessary
        }
      } else if (delta == 2) {
        val leftLeft = left!!.left
        val leftRight = left.right
        val leftRightHeight = if (leftRight != null) leftRight.height else 0
        val leftLeftHeight = if (leftLeft != null) leftLeft.height else 0

        val leftDelta = leftLeftHeight - leftRightHeight
        // Mirrors the right-heavy case.
        if (leftDelta == 1 || (leftDelta == 0 && !insert)) {
          rotateRight(node) // AVL left left
        } else {
          rotateLeft(left) // AVL left right
          rotateRight(node)
        }
        if (insert) {
          break // no further rotations will be necessary
        }
      } else if (delta == 0) {
        node.height = leftHeight + 1 // leftHeight == rightHeight
        if (insert) {
          break // the insert caused balance, so rebalancing is done!
        }
      } else {
        node.height = Math.max(leftHeight, rightHeight) + 1
        if (!insert) {
          break // the height hasn't changed, so rebalancing is done!
        }
      }

      node = node.parent
    }
  }

  override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
    get() {
      val result = this.entrySetView
      return result ?: EntrySet().also {
        this.entrySetView = it
      }
    }

  override fun get(key: K): V? {
    val node: Node<K, V>?
    node = try {
      if (key != null) this.findOrInsert(key, false) else null
    } catch (e: ClassCastException) {
      return null
    }
    return if (node != null) node.entryValue else null
  }

  override val keys: MutableSet<K>
    get() {
      val result = this.keySetView
      return result ?: KeySet().also {
        this.keySetView = it
      }
    }

  override fun put(key: K, value: V): V? {
    // The previous value is returned, which is null for a new key.
    val created = this.findOrInsert(key, true)
    val result = created!!.entryValue
    created.entryValue = value
    return result
  }

  /**
   * Detaches node from its tree and, if unlink is set, from the insertion-order list. unlink is
   * false when moving an adjacent node, which keeps its place in the order.
   */
  fun removeNode(node: Node<K, V>, unlink: Boolean) {
    if (unlink) {
      node.prev!!.next = node.next
      node.next!!.prev = node.prev
      node.prev = null
      node.next = node.prev
    }

    var left = node.left
    var right = node.right
    val originalParent = node.parent
    if (left != null && right != null) {
      /*
       * To remove a node with both left and right subtrees, move an
       * adjacent node from one of those subtrees into this node's place.
       *
       * Removing the adjacent node may change this node's subtrees. This
       * node may no longer have two subtrees once the adjacent node is
       * gone!
       */

      val adjacent: Node<K, V> = if (left.height > right.height) {
        // Taking the neighbor from the taller subtree keeps the tree closer to balance.
        var previous: Node<K, V> = left
        var next = left.right
        while (next != null) {
          previous = next
          next = previous.right
        }
        previous
      } else {
        var previous: Node<K, V> = right
        var next = right.left
        while (next != null) {
          previous = next
          next = previous.left
        }
        previous
      }
      // The returning branch below therefore must not decrement size again.
      this.removeNode(adjacent, false) // takes care of rebalance and size--

      var leftHeight = 0
      // Children are re-read because removing adjacent may have detached one of them.
      left = node.left
      if (left != null) {
        leftHeight = left.height
        adjacent.left = left
        left.parent = adjacent
        node.left = null
      }
      var rightHeight = 0
      right = node.right
      if (right != null) {
        rightHeight = right.height
        adjacent.right = right
        right.parent = adjacent
        node.right = null
      }
      adjacent.height = Math.max(leftHeight, rightHeight) + 1
      // No rebalance is needed here: adjacent takes node's place with the same subtrees, and the
      // recursive removal already rebalanced.
      this.replaceChild(node, adjacent)
      return
    } else if (left != null) {
      this.replaceChild(node, left)
      node.left = null
    } else if (right != null) {
      this.replaceChild(node, right)
      node.right = null
    } else {
      this.replaceChild(node, null)
    }

    // Rebalancing starts at the parent because node is gone from the tree.
    this.rebalance(originalParent, false)
    this.size--
    this.modCount++
  }

  override fun remove(key: K): V? {
    val node: Node<K, V>?
    node = try {
      if (key != null) this.findOrInsert(key, false) else null
    } catch (e: ClassCastException) {
      return null
    }
    if (node != null) {
      this.removeNode(node, true)
    }
    // The removed node still holds its value, so it can be returned after removal.
    return if (node != null) node.entryValue else null
  }

  fun replaceChild(
    node: Node<K, V>,
    replacement: Node<K, V>?,
  ) {
    val parent = node.parent
    node.parent = null
    if (replacement != null) {
      replacement.parent = parent
    }

    if (parent != null) {
      if (parent.left === node) {
        parent.left = replacement
      } else {
        parent.right = replacement
      }
    } else {
      // A node without a parent is its bin's root. The index is recomputed with the current table
      // size.
      val index = node.hash and (this.table.size - 1)
      this.table[index] = replacement
    }
  }

  /**
   * Rotates the subtree so that its root's right child is the new root.
   */
  fun rotateLeft(root: Node<K, V>) {
    val left = root.left
    val pivot = root.right
    val pivotLeft = pivot!!.left
    val pivotRight = pivot.right

    // move the pivot's left child to the root's right
    root.right = pivotLeft
    if (pivotLeft != null) {
      pivotLeft.parent = root
    }

    this.replaceChild(root, pivot)

    // move the root to the pivot's left
    pivot.left = root
    root.parent = pivot

    // fix heights
    root.height = Math.max(if (left != null) left.height else 0,
      if (pivotLeft != null) pivotLeft.height else 0) + 1
    // The pivot's height depends on root's new height, so root is fixed first.
    pivot.height = Math.max(root.height,
      if (pivotRight != null) pivotRight.height else 0) + 1
  }

  /**
   * Rotates the subtree so that its root's left child is the new root.
   */
  fun rotateRight(root: Node<K, V>) {
    val pivot = root.left
    val right = root.right
    val pivotLeft = pivot!!.left
    val pivotRight = pivot.right

    // move the pivot's right child to the root's left
    root.left = pivotRight
    if (pivotRight != null) {
      pivotRight.parent = root
    }

    this.replaceChild(root, pivot)

    // move the root to the pivot's right
    pivot.right = root
    root.parent = pivot

    // fixup heights
    root.height = Math.max(if (right != null) right.height else 0,
      if (pivotRight != null) pivotRight.height else 0) + 1
    // Same ordering as in rotateLeft.
    pivot.height = Math.max(root.height,
      if (pivotLeft != null) pivotLeft.height else 0) + 1
  }

  /**
   * The nodes are not serializable, so the map is written as a [LinkedHashMap] with the same
   * entries in the same order.
   */
  private fun writeReplace(): Any {
    return LinkedHashMap<K, V>(this)
  }

  class Node<K, V> : MutableMap.MutableEntry<K, V> {
    var left: Node<K, V>? = null
    var right: Node<K, V>? = null

    /** The value mapped to [key]; null until one is put. */
    var entryValue: V? = null
    override val key: K
    val hash: Int
    var prev: Node<K, V>?
    var next: Node<K, V>?
    var parent: Node<K, V>? = null

    /** Returns 1 + the height of the tallest child, or 1 for leaves.  */
    var height: Int = 0

    /** Creates a node and links it into the list between [prev] and [next]. */
    constructor(parent: Node<K, V>?, key: K, hash: Int, next: Node<K, V>, prev: Node<K, V>) {
      this.parent = parent
      this.key = key
      this.hash = hash
      this.height = 1
      this.next = next
      this.prev = prev
      prev.next = this
      next.prev = this
    }

    /** Creates the list header, which links to itself. */
    @Suppress("UNCHECKED_CAST")
    constructor() {
      this.key = null as K
      // The header has no key and is never placed in a bin.
      this.hash = -1
      this.prev = this
      this.next = this
    }

    override val value: V
      @Suppress("UNCHECKED_CAST")
      get() = entryValue as V

    /**
     * Replaces the value currently associated with the key with the given value.
     *
     * @return the value previously associated with the key.
     */
    override fun setValue(newValue: V): V {
      val oldValue = this.value
      this.entryValue = newValue
      return oldValue
    }

    /**
     * Returns the hash code of the key XORd to the hash code of the value.
     */
    override fun hashCode(): Int {
      var keyHash = 0
      if (key != null) {
        keyHash = key.hashCode()
      }

      var valueHash = 0
      if (entryValue != null) {
        valueHash = entryValue!!.hashCode()
      }

      // XOR of key and value hashes keeps this consistent with equals across Map.Entry
      // implementations.
      return keyHash xor valueHash
    }

    override fun toString(): String {
      return key.toString() + "=" + entryValue
    }

    override fun equals(other: Any?): Boolean {
      if (other is Map.Entry<*, *>) {
        return ((key == other.key
          ) && (entryValue == other.value))
      }
      return false
    }
  }

  /**
   * Implements [Map.entries].
   */
  inner class EntrySet : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override fun clear() {
      this@AvlHashMap.clear()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
      return findByEntry(element) != null
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
      // Any entry equal to one of this map's nodes removes that node, whatever its class.
      if (element !is Map.Entry<*, *>) {
        return false
      }
      val node = findByEntry(element)
      if (node == null) {
        return false
      }
      removeNode(node, true)
      return true
    }

    override val size: Int
      get() {
        return this@AvlHashMap.size
      }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
      return object : HashIterator<MutableMap.MutableEntry<K, V>>() {}
    }

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
      // Entries can only be added through put.
      throw NotImplementedError()
    }
  }

  /**
   * Implements [Map.keys].
   */
  inner class KeySet : AbstractMutableSet<K>() {
    override val size: Int
      get() {
        return this@AvlHashMap.size
      }

    override fun add(element: K): Boolean {
      throw NotImplementedError()
    }

    override fun clear() {
      this@AvlHashMap.clear()
    }

    override fun contains(element: K): Boolean {
      return this@AvlHashMap.containsKey(element)
    }

    override fun remove(element: K): Boolean {
      val node: Node<K, V>?
      node = try {
        if (element != null) this@AvlHashMap.findOrInsert(element, false) else null
      } catch (e: ClassCastException) {
        null
      }
      if (node != null) {
        removeNode(node, true)
      }
      return (node != null)
    }

    override fun iterator(): MutableIterator<K> {
      return object : HashIterator<K>() {
        override fun next(): K {
          return nextNode().key ?: throw NoSuchElementException()
        }
      }
    }
  }

  abstract inner class HashIterator<T> : MutableIterator<T> {
    var next: Node<K, V>
    var lastReturned: Node<K, V>? = null
    var expectedModCount: Int

    init {
      // Iteration starts at the oldest inserted node.
      next = this@AvlHashMap.header.next!!
      expectedModCount = modCount
    }

    override fun hasNext(): Boolean {
      return next !== this@AvlHashMap.header
    }

    fun nextNode(): Node<K, V> {
      val e: Node<K, V> = next
      if (e === header) {
        throw NoSuchElementException()
      }
      // Any insertion or removal not made through this iterator invalidates it.
      if (modCount != expectedModCount) {
        throw ConcurrentModificationException()
      }
      next = e.next!!
      return e.also { lastReturned = it }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
      return nextNode() as T
    }

    override fun remove() {
      // Calling remove twice without next in between throws IllegalStateException.
      val currentLt: Node<K, V> = checkNotNull(lastReturned)
      removeNode(currentLt, true)
      lastReturned = null
      // Re-synchronizing lets this iterator's own removals not trigger
      // ConcurrentModificationException.
      expectedModCount = modCount
    }
  }
}
