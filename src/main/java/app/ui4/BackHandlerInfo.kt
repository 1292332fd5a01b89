/*
 * Holds a back handler's owner and composite key, compared by both fields.
 */
package app.ui4

import handlers.HandlerInfo

internal data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : HandlerInfo()
