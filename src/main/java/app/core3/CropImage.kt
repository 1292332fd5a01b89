/*
 * Serializable route holding one key string under a fixed serial name; equals, hashCode and
 * toString depend only on key, so routes with the same key compare equal.
 */
package app.core3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.app.CommonNavRoute.CropImage")
class CropImage(val key: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CropImage) {
            return false
        }
        if (key != other.key) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "CropImage(key=$key)"
    }

}
