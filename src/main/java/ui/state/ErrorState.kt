/*
 * Failed result that wraps a throwable; equality and hash come from the throwable alone, and
 * toString prints it as Error(throwable=…).
 */
package ui.state

import com.garrerex.widget.photo.model.ResultState

class ErrorState(val throwable: Throwable) : ResultState() {
    
    override fun equals(other: Any?): Boolean {
        
        if (this === other) return true
        if (other !is ErrorState) return false
        
        if (throwable != other.throwable) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return throwable.hashCode()
    }
    
    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }
}
