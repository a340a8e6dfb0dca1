/*
 * Walks a file tree lazily as a Sequence, yielding the start file and, for a directory, everything
 * under it depth-first. The iterator keeps a stack of per-directory states. Each computeNext call
 * asks the top state for its next entry, pops states that are finished and pushes a new state for
 * each subdirectory it descends into. Direction picks whether a directory is yielded before or
 * after its contents. onEnter can skip a directory, onLeave runs once a directory's entries are
 * used up, and onFail receives directories whose listing returns null.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

/**
 * maxDepth caps the stack height: a directory reached while the stack already holds maxDepth
 * states is yielded as an entry but not opened. With maxDepth 1, the start directory and its
 * direct children are yielded and no grandchildren.
 */
public class FileTreeWalk(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE) : Sequence<File> {

    override fun iterator(): Iterator<File> = FileTreeWalkIterator()

    /**
     * One level of the walk: step returns the next file at that level, or null once the level is
     * done, which tells computeNext to pop it.
     */
    private abstract class WalkState(val root: File) {
        abstract fun step(): File?
    }

    private abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

    /** Walker iterator, depth-first */
    private inner class FileTreeWalkIterator : AbstractIterator<File>() {

        /**
         * The top of the stack is the deepest directory being walked, and stack.size is its depth,
         * counting the start as 1.
         */
        private val stack = ArrayDeque<WalkState>()

        /**
         * A start path that is neither a directory nor a file, such as one that does not exist,
         * ends the sequence before anything is yielded.
         */
        init {
            if (start.isDirectory) stack.push(createState(start))
            else if (start.isFile) stack.push(SingleFileState(start))
            else done()
        }

        /**
         * Loops until it finds a file to yield or the stack empties. Each pass pops a finished
         * state, returns a file, or pushes a state for a subdirectory and tries again from that
         * new top.
         */
        override fun computeNext() {
            var file: File? = null

            while (true) {
                val topFile = stack.peek()

                if (topFile == null) {
                    file = null
                    break
                }

                file = topFile.step()

                if (file == null) {
                    stack.pop()
                    continue
                }

                // A state's own root is returned as is; without this test, the directory just
                // yielded by its own state would get a second state pushed for it and be walked
                // again endlessly. Plain files and directories at the depth limit are also yielded
                // here without being opened.
                if (file == topFile.root || !file.isDirectory || stack.size >= maxDepth) {
                    break
                }

                // The new state's first step decides what comes next: a top-down state returns
                // this directory itself, a bottom-up state its first child.
                stack.push(createState(file))
            }

            if (file != null) {
                setNext(file)
            } else {
                done()
            }
        }

        private fun createState(rootDir: File): DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(rootDir)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(rootDir)
            }
        }

        /**
         * Used only when start is a regular file: yields that file once, then null so the state is
         * popped.
         */
        private inner class SingleFileState(rootFile: File) : WalkState(rootFile) {

            private var rootVisited: Boolean = false

            override fun step(): File? {
                return if (rootVisited) {
                    null
                } else {
                    rootVisited = true
                    root
                }
            }
        }

        /**
         * The directory is listed on the second step, after onEnter has run and the directory
         * itself has been yielded.
         */
        private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited: Boolean = false
            private var fileList: Array<File>? = null
            private var fileIndex: Int = 0

            // Returns the directory itself first, then its children
            override fun step(): File? {
                if (!rootVisited) {
                    // A false from onEnter drops the directory: neither it nor its children are
                    // yielded, and onLeave is not called.
                    if (onEnter?.invoke(root) == false) {
                        return null
                    }
                    rootVisited = true
                    return root
                }

                val fileListLcl = fileList
                if (fileListLcl == null || fileIndex < fileListLcl.size) {

                    if (fileListLcl == null) {
                        // listFiles returns null when the directory cannot be read. That case is
                        // reported through onFail as AccessDeniedException and then treated like
                        // an empty directory, with onLeave still called.
                        fileList = root.listFiles()
                        if (fileList == null) {
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        }
                        if (fileList == null || fileList!!.isEmpty()) {
                            onLeave?.invoke(root)
                            return null
                        }
                    }

                    // fileIndex moves past each child handed out, and once it reaches the array
                    // size the else branch runs onLeave. Example: two children give the steps
                    // root, child 0, child 1, then null.
                    return fileList!![fileIndex++]
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited: Boolean = false
            private var fileList: Array<File>? = null
            private var fileIndex: Int = 0
            private var failed: Boolean = false

            // Returns the children first, then the directory itself
            override fun step(): File? {
                // Listing happens on the first step, after onEnter. The failed flag stops a null
                // listing from being retried and reported again on later steps.
                if (!failed && fileList == null) {

                    // Same onEnter rule as the top-down state: false skips the directory and its
                    // contents without calling onLeave.
                    if (onEnter?.invoke(root) == false) {
                        return null
                    }

                    fileList = root.listFiles()
                    if (fileList == null) {
                        onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        failed = true
                    }
                }

                if (fileList != null && fileIndex < fileList!!.size) {
                    return fileList!![fileIndex++]
                }
                else if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }
    }
}
