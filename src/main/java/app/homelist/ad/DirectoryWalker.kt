/*
 * Lazily yields every non-directory file under the root, visiting entries breadth-first through a
 * FIFO queue.
 */
package app.homelist.ad

import java.io.File
import kotlin.collections.ArrayDeque

/**
 * 文件遍历器
 */
class DirectoryWalker(
    private val root: File
) {
    /**
     * 遍历文件（广度优先，只产出非目录文件）
     */
    fun walk(): Sequence<File> = sequence {
        val stack = ArrayDeque<File>()
        stack.addLast(root)

        while (stack.isNotEmpty()) {
            val node = stack.removeFirst()

            if (node.isDirectory) {
                // A null listing is skipped, so that directory adds nothing.
                node.listFiles()?.let { stack.addAll(it) }
            } else {
                yield(node)
            }
        }
    }
}
