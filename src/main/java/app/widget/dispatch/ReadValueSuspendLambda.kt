/*
 * Suspend lambda that forwards its reader and the held digest to r2_2.h and returns its result.
 */
package app.widget.dispatch

import C.r2_2

class ReadValueSuspendLambda(
    val digest: Y0.m_2
) : suspend (Y0.b_2) -> Any? {
    override suspend fun invoke(reader: Y0.b_2): Any? {
        return r2_2.h(reader, this.digest)
    }
}
