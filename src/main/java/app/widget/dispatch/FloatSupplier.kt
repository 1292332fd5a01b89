package app.widget.dispatch

/** A function giving a Float, the interface that [FloatSupplierWrapper] adapts a Kotlin lambda to. */
fun interface FloatSupplier {
    fun invoke(): Float
}
