/*
 * Serializable route holding one package string; equals, hashCode and toString use only pkg, so
 * instances with equal pkg match as map keys.
 */
package app.core3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.app.CommonNavRoute.AppSelect")
class AppSelect(val pkg: String = "-1") {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppSelect) {
            return false
        }
        if (pkg != other.pkg) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return pkg.hashCode()
    }

    override fun toString(): String {
        return "AppSelect(pkg=$pkg)"
    }

}
