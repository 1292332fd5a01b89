/*
 * Wraps an optional buffered input as a closeable source that refuses to hand the input out once
 * closed.
 */
package app.drawable

import metadata.SourceMetadata
import streams.BufferedInput
import util.closeQuietly

class FileSource(
    private val file: BufferedInput?,
    private val metadata: SourceMetadata
) : CloseableSource() {
    private var closed = false

    @Synchronized
    override fun close() {
        // Both methods lock this instance, so openSource cannot return the input after close
        // returns.
        closed = true
        file?.let { closeQuietly(it) }
    }

    @Synchronized
    override fun openSource(): BufferedInput {
        if (closed) throw IllegalStateException("closed")
        return file ?: throw NullPointerException()
    }

    override fun metadata() = metadata
}
