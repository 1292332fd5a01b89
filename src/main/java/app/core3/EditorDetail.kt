/*
 * Serializable route naming a page and an optional key, with value equality over both fields.
 */
package app.core3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.app.CommonNavRoute.EditorDetail")
class EditorDetail(val pageId: String, val key: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EditorDetail) {
            return false
        }
        // Fields are compared in order, returning false at the first mismatch.
        if (pageId != other.pageId) {
            return false
        }
        if (key != other.key) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as pageId.hashCode() * 31 + key.hashCode(); for example pageId "a"
        // (97) with key "b" (98) gives 3007 + 98 = 3105.
        val i = pageId.hashCode() * 31
        return i + key.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("EditorDetail(pageId=")
        sb.append(pageId)
        sb.append(", key=")
        sb.append(key)
        sb.append(")")
        return sb.toString()
    }

}
