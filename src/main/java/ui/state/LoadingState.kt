/*
 * Singleton loading result: any LoadingState equals it, its hash is a fixed constant and it prints
 * as Loading.
 */
package ui.state

import com.garrerex.widget.photo.model.ResultState

object LoadingState : ResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false
        return true
    }
    
    override fun hashCode(): Int {
        return -782342980
    }
    
    override fun toString(): String {
        return "Loading"
    }
}
