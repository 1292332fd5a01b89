/*
 * Converts obj into the form chosen by kind, which is fixed per instance. The forms are bytes to a
 * ByteBuffer, a file-path Uri to a File, a ParsedUrl to its url, a resource id or a named
 * android.resource Uri to an id-based Uri, and otherwise a String to a Uri. Casts are unchecked,
 * so an input of the wrong type throws ClassCastException.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import collection.ByteUtil
import java.io.File
import java.nio.ByteBuffer
import net.ParsedUrl
import request.AppContextHolder
import text.StringSplitter
import util.UriUtils

class UriMapper(val kind: Int) {
    fun map(obj: Any, ctx: AppContextHolder): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(obj as ByteArray)

            1 -> {
                val uri = obj as Uri
                if (!UriUtils.isReservedUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if (StringSplitter.startsWith(path ?: "", '/')) {
                            val lastSegment = ByteUtil.lastOrNull(uri.pathSegments)
                            if (lastSegment != null) {
                                val str = uri.toString()
                                return if (uri.scheme == "file") {
                                    val path2 = uri.path
                                    if (path2 != null) File(path2) else null
                                } else {
                                    File(str)
                                }
                            }
                        }
                    }
                }
                return null
            }

            2 -> return (obj as ParsedUrl).url

            3 -> {
                val ctx2 = ctx.context
                val resId = (obj as Number).toInt()

                return try {
                    val name = ctx2.getResources().getResourceEntryName(resId)
                    if (name != null) Uri.parse("android.resource://${ctx2.packageName}/$resId") else null
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }

            4 -> {
                val uri = obj as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !StringSplitter.isBlank(authority) && uri.pathSegments.size == 2) {
                        val pkg = uri.authority.orEmpty()
                        val pm = ctx.context.getPackageManager()
                        val res = pm.getResourcesForApplication(pkg)
                        val type = uri.pathSegments[0]
                        val name = uri.pathSegments[1]
                        val id = res.getIdentifier(name, type, pkg)

                        return if (id != 0) Uri.parse("android.resource://$pkg/$id")
                        else error("Invalid android.resource URI: $uri")
                    }
                }
                return null
            }

            else -> return Uri.parse(obj as String)
        }
    }
}
