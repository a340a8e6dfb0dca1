/*
 * Keeps a tree of nodes for subscribed render items and drives dispatch passes over it. track
 * walks the item list down the tree, reusing matching children until the first miss and creating
 * nodes after that, and stamps each node with the pointer id. While apply runs its passes, remove
 * and recompute only record their work, and apply replays it afterwards so that children are not
 * changed mid-iteration.
 */
package unnamed

internal class SubscriptionTracker(
  private val owner: SubscriptionOwner,
) {
  /**
   * True only during apply's dispatch passes; while it is set, remove and recompute defer through
   * the pending fields.
   */
  private var applying = false
  private var recomputePending = false
  private var cleanupPending = false
  private val pendingItems: MultiValueBucket<RenderState.Item> = MultiValueBucket()
  private var removalPending = false

  private val nodes = ChildrenContainer()

  /**
   * Holds per-pointer buckets of the nodes touched by a borrowed track call; it is emptied at the
   * end of every track.
   */
  private val entriesByTime = SwissLongMap<MultiValueBucket<TouchInputNode>>()
    .apply {
      allocate(10)
    }

  fun track(
    borrowed: Boolean,
    items: List<RenderState.Item>,
    pointerId: Long,
  ) {
    val itemsSize = items.size
    var currentOwner = nodes
    val borrowedOwner = if (borrowed) nodes else null
    var match = true
    val buckets = if (borrowed) entriesByTime else null
    for (i in 0 until itemsSize) {
      val item = items[i]
      if (!item.isSubscribed) {
        continue
      }
      // Cancelling an item removes its nodes, deferred if apply is running.
      item.cancelAction = {
        remove(item)
      }
      // fast path
      val existing = if (match) {
        // Once one item misses, match stays false, so every later item gets a fresh node even if a
        // matching one exists.
        var result: TouchInputNode? = null
        for (j in 0 until currentOwner.children.size) {
          if (currentOwner.children[j].node == item) {
            result = currentOwner.children[j]
            break
          }
        }
        if (result == null) {
          match = false
        }
        result
      } else {
        null
      }

      // Both branches record the pointer id and, when borrowed, file the node in that pointer's
      // bucket; the chosen node becomes the parent for the next item.
      val nextOwner = if (existing != null) {
        // existing node for this item, continue traversal
        existing.isOver = true
        existing.pointerIds.add(pointerId)
        if (buckets != null) {
          val bucket = buckets[pointerId]
          if (bucket == null) {
            val newBucket = MultiValueBucket<TouchInputNode>()
            buckets[pointerId] = newBucket
            newBucket.add(existing)
          } else {
            bucket.add(existing)
          }
        }
        existing
      } else {
        // new item
        val newNode = TouchInputNode(item)
        newNode.pointerIds.add(pointerId)
        if (buckets != null) {
          val bucket = buckets[pointerId]
          if (bucket == null) {
            val newBucket = MultiValueBucket<TouchInputNode>()
            buckets[pointerId] = newBucket
            newBucket.add(newNode)
          } else {
            bucket.add(newNode)
          }
        }
        (currentOwner as ChildrenContainer).children.add(newNode)
        newNode
      }
      currentOwner = nextOwner
    }
    // For a borrowed call, every top-level child is handed each pointer's bucket through
    // removePointerId.
    if (borrowedOwner != null) {
      buckets!!.forEach { key, bucket ->
        for (i in 0 until borrowedOwner.children.size) {
          borrowedOwner.children[i].removePointerId(key, bucket)
        }
      }
    }
    entriesByTime.clear()
  }

  fun apply(resetter: RenderNodeResetter, forceResetLeaf: Boolean): Boolean {
    val owner = owner
    val pointerComponent = resetter.changes
    // If the first pass returns false, the main and final passes and all deferred work are
    // skipped.
    if (!nodes.dispatchToChildren(pointerComponent, owner, resetter, forceResetLeaf)) return false

    var result = false
    applying = true
    nodes.children.forEach {
      // The call sits before || so every child is dispatched even after result turns true.
      result = it.dispatchMain(resetter, forceResetLeaf) || result
    }
    nodes.children.forEach {
      val final = it.dispatchFinal(resetter)
      result = final || result
    }
    nodes.pruneInactive(resetter)
    applying = false
    // Deferred removals run after applying is cleared, so remove takes its immediate branch.
    if (removalPending) {
      removalPending = false
      for (i in 0 until pendingItems.size) {
        val item = pendingItems[i]
        remove(item)
      }
      pendingItems.clear()
    }

    if (recomputePending) {
      recomputePending = false
      recompute()
    }
    if (cleanupPending) {
      cleanupPending = false
      nodes.children.clear()
    }
    return result
  }

  fun recompute() {
    if (applying) {
      recomputePending = true
    } else {
      val nodes = nodes
      nodes.children.forEach {
        it.detach()
      }

      if (cleanupPending) {
        cleanupPending = true
      } else {
        nodes.children.clear()
      }
    }
  }

  /**
   * Removes every node whose item equals the argument at any depth, using an explicit stack;
   * removed subtrees are detached, not searched.
   */
  fun remove(item: RenderState.Item) {
    if (applying) {
      removalPending = true
      pendingItems.add(item)
    } else {
      val nodes = nodes
      val stack = nodes.traversalStack
      stack.clear()
      stack.add(nodes)
      while (stack.isNotEmpty()) {
        val n = stack.removeAt(stack.size - 1) as ChildrenContainer
        var i = 0
        while (i < n.children.size) {
          val child = n.children[i]
          // After a removal the index stays put because the next child has shifted into slot i.
          if (child.node == item) {
            n.children.remove(child)
            child.detach()
          } else {
            stack.add(child)
            i++
          }
        }
      }
    }
  }

}
