package ipod

/**
 * The iPod player widget's data (declared nowhere; written from its callers): its colour, as an ARGB int.
 * The iPod kinds build it with `Ipod(color = ...)`, app/theme StateSupplier reads its colour.
 */
data class Ipod(val color: Int)
