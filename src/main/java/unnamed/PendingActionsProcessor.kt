/*
 * Handles one entry per call from a queue of GraphLoopState items. selectIndex picks the entry,
 * and process dispatches on its kind, updating the queue and the processor's controller,
 * activeRequest and argument fields. Handling removes the entry in most branches and often purges
 * earlier entries it supersedes.
 */
package unnamed

import android.util.Log

internal suspend fun GraphProcessor.process(fulfill: MutableList<GraphLoopState>) {
    // fulfill must be non-empty, since the returned index is read directly.
    var index: Int = selectIndex(fulfill, GraphLoopState.Stop, GraphLoopState.Discard, GraphLoopState.Close, GraphLoopState.StopRepeating)
    val state: GraphLoopState = fulfill[index]
    if (state == GraphLoopState.Discard) {
      fulfill.removeAt(index)
    } else if (state == GraphLoopState.Stop) {
      stop(fulfill)
    } else if (state == GraphLoopState.Close) {
      controller?.close()
      activeRequest = null
      fulfill.removeAt(index)
      // Purges earlier superseded entries; a removal shifts later items left, so j stays and index
      // drops by one. Block entries get their request cancelled first.
      var j: Int = 0
      while (j < index) {
        val value = fulfill[j]
        if (value == GraphLoopState.StopRepeating || value == GraphLoopState.Close || value is GraphLoopState.Invalidate || value is GraphLoopState.Task) {
          fulfill.removeAt(j)
          --index
        } else if (value is GraphLoopState.Block) {
          cancel(value.request)
          fulfill.removeAt(j)
          --index
        } else {
          ++j
        }
      }
    } else if (state == GraphLoopState.StopRepeating) {
      val current = controller
      if (current != null) {
        val session = current.session
        synchronized(session.lock) {
          Log.d("CXCP", "$session#stopRepeating")
          session.captureSession.stopRepeating()
        }
      }
      activeRequest = null
      fulfill.removeAt(index)
      var j: Int = 0
      while (j < index) {
        val value: GraphLoopState = fulfill[j]
        if (value == GraphLoopState.StopRepeating || value is GraphLoopState.Invalidate) {
          fulfill.removeAt(j)
          --index
        } else {
          ++j
        }
      }
    } else if (state is GraphLoopState.Graph) {
      handleGraph(fulfill, index, state)
    } else if (state is GraphLoopState.Block) {
      handleBlock(fulfill, index, state, true)
    } else if (state is GraphLoopState.Task) {
      handleTask(fulfill, index, state)
    } else if (state is GraphLoopState.Args) {
      var lhs = defaultValues
      config = state.config
      val values = state.values
      argValues = values
      if (values.isNotEmpty()) {
        // The later putAll wins, so argument values override defaultValues on a shared key.
        // Example: values {a=1} and defaults {a=2} give a=1.
        val merged = buildMap {
          putAll(lhs)
          putAll(values)
        }
        lhs = merged
      }
      mergedValues = lhs
      fulfill.removeAt(index)
      // Walks backward so removals don't shift unvisited items; older Args entries are dropped in
      // favour of this one.
      var size: Int = index
      while (--size >= 0) {
        if (fulfill[size] is GraphLoopState.Args) {
          fulfill.removeAt(size)
          --index
        }
      }
      applyArgs()
    } else if (state is GraphLoopState.Refresh) {
      throw NullPointerException()
    } else if (state is GraphLoopState.Invalidate) {
      handleInvalidate(index, fulfill, true)
    }
  }

// Picks the index of the next state to handle.
private fun GraphProcessor.selectIndex(list: List<GraphLoopState>, a1: GraphLoopState, a2: GraphLoopState
  , a3: GraphLoopState, a4 : GraphLoopState): Int {
    if (list.size == 1) {
      return 0
    }
    // Scans from the end: [Graph, Close, Graph] returns 1, while [Graph, Task, Graph] returns 2,
    // the last Graph.
    var i: Int = list.lastIndex
    var graph = -1
    while (i >= 0) {
      val state: GraphLoopState = list[i]
      if (state == a3 || state == a2
        || state == a4 || state == a1) {
        return i
      }
      if (state is GraphLoopState.Graph && graph < 0) {
        graph = i
      }
      i--
    }
    if (graph >= 0) {
      return graph
    }
    // Scans the leading run of Args, Refresh and Invalidate, keeping the last Args and last
    // Refresh index.
    var first = -1
    var finish = -1
    var done = false
    val size : Int = list.size
    var j = 0
    while (!done && j < size) {
      when (list[j]) {
        is GraphLoopState.Args -> {
          first = j
          ++j
        }
        is GraphLoopState.Refresh -> {
          finish = j
          ++j
        }
        is GraphLoopState.Invalidate -> ++j
        else -> done = true
      }
    }
    // Args outranks Refresh: [Args, Refresh, Args, Task] returns 2.
    if (first < 0) {
      if (finish >= 0) {
        return finish
      }
      // A Block or Task is chosen only with an active request and a ready session.
      if (activeRequest != null && sessionState.isReady()) {
        for (i in list.indices) {
          val state: GraphLoopState = list[i]
          if (state is GraphLoopState.Block || state is GraphLoopState.Task) {
            return i
          }
        }
      }
      // Picks the end of a leading Invalidate run: [Invalidate, Invalidate, Block] gives 1.
      j = 0
      while (j < size) {
        if (list[j] !is GraphLoopState.Invalidate) {
          break
        }
        first = j
        ++j
      }
      if (first < 0) {
        return 0
      }
    }
    return first
  }
