/*
 * Builds ComposeStackTraceFrame entries by walking a tree of ScopeNode groups towards a given
 * position. searchSource recurses depth first and adds a frame for each group as the recursion
 * unwinds after a match, so results run from the innermost group out to the starting one.
 * addResult parses each group's name into source info. When a position is known, it also counts
 * the earlier siblings whose names contain "C" to give the frame an index. Subclasses decide how a
 * LocationHolder maps to a source id and to its own ScopeNode.
 */
package unnamed

import android.util.Log

abstract class SourceInfoCollector {
    /**
     * Frames build up across calls, and nothing here clears them.
     */
    val results = ArrayList<ComposeStackTraceFrame>()

    fun searchSource(key: Int, group: ScopeNode, position: Any): Boolean {
        val groups = group.getChildren()
        // A group without children is recorded under the caller's key with no position and counts
        // as found.
        if (groups == null) {
            addResult(key, group, null)
            return true
        }
        for (element in groups) {
            if (element is LocationHolder) {
                // A match records this group with its depth as the key and the matched holder as
                // the position.
                if (element == position) {
                    addResult(group.getDepth(), group, element)
                    return true
                }
            } else if (element is ScopeNode) {
                if (searchSource(key, element, position)) {
                    addResult(group.getDepth(), group, element)
                    return true
                }
            } else {
                // A child that is neither kind is reported and ends the search of this group with
                // false.
                UnexpectedValueReporter.report(element, "Unexpected child source info ")
                return false
            }
        }
        return false
    }

    /**
     * A missing or empty name, or one that SourceInfoParser rejects, gives a frame without source
     * info. Without a position, the frame has source info but no index.
     */
    fun addResult(key: Int, group: ScopeNode?, position: Any?) {
        val name = group?.getName()
        val sourceInfo = if (!(name.isNullOrEmpty())) {
            try {
                SourceInfoParser.parse(name)
            } catch (e: MessageException) {
                // Parse errors are logged and treated as having no source info, so one bad name
                // does not abort the walk.
                Log.e("ComposeInternal", e.message, e)
                null
            }
        } else {
            null
        }
        val result = if (sourceInfo == null) {
            ComposeStackTraceFrame(key, null, null)
        } else if (position == null) {
            ComposeStackTraceFrame(key, sourceInfo, null)
        } else {
            val children = group?.getChildren()

            // The index counts siblings before the position whose group name contains "C"
            // (case-sensitive). For example, siblings named "C(a)", null and "C(b)" before the
            // position give index 2. If the position is never met, every child is counted.
            val index = if (!children.isNullOrEmpty()) {
                var idx = 0
                for (child in children) {
                    if (child == position) {
                        break
                    }
                    val group = toSourceInfo(child)

                    // A group without a name is looked through here when its depth is -127, or
                    // when its depth is 0 and it came from a LocationHolder whose source id is
                    // -127.
                    if (group != null &&
                        (group.getDepth() == -127 || (group.getDepth() == 0 && child is LocationHolder && getSourceId(child) == -127)) &&
                        group.getName() == null) {
                        // Unnamed wrapper group: count its named children instead
                        val groupChildren = group.getChildren()
                        if (!groupChildren.isNullOrEmpty()) {
                            for (groupChild in groupChildren) {
                                val childSourceInfo = toSourceInfo(groupChild)

                                if (childSourceInfo != null) {
                                    val groupChildName = childSourceInfo.getName()
                                    if (groupChildName != null && groupChildName.contains("C", false)) {
                                        idx += 1
                                    }
                                }
                            }
                        }
                    }
                    else {
                        val groupChildName = group?.getName()
                        if (group != null && groupChildName != null && groupChildName.contains("C", false)) {
                            idx += 1
                        }
                    }
                }
                idx
            } else {
                0
            }
            ComposeStackTraceFrame(key, sourceInfo, index)
        }
        results.add(result)
    }

    /**
     * Does nothing unless data is non-null or group equals Constants.EMPTY. With no position or no
     * data it records a bare frame. Otherwise it searches data and, if the position is not found
     * there, records data with the position as given.
     */
    fun addResultIfMatched(key: Int, group: Any?, data: ScopeNode?, position: Any?) {
        if (data != null || group == Constants.EMPTY) {
            if (position == null || data == null) {
                addResult(key, data, null)
            } else if (!searchSource(key, data, position)) {
                addResult(key, data, position)
            }
        }
    }

    /**
     * A child that is neither kind is reported and mapped to null, which the index count then
     * skips.
     */
    fun toSourceInfo(element: Any?): ScopeNode? = when (element) {
        is LocationHolder -> getChildSourceInfo(element)
        is ScopeNode -> element
        else -> {
            UnexpectedValueReporter.report(element, "Unexpected child source info ")
            null
        }
    }

    abstract fun getSourceId(element: LocationHolder): Int

    abstract fun getChildSourceInfo(component: LocationHolder): ScopeNode?
}
