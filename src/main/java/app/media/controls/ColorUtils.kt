@file:JvmName("ColorUtils")

package app.media.controls

/**
 * The member of the merged R8 helper class Ic.ColorUtils (declared nowhere; its folder Ic is a kotlin-reflect copy, out)
 * that WidgetIconLambda calls: Compose's Color.toArgb on a packed long, as it answers for an sRGB value (the high word). The caller hands it
 * a packed DpSize, so it answers the width's bits; written without the colour-space lookup, which throws for the
 * low bits a packed height may have.
 */
fun toArgb(packed: Long): Int = (packed ushr 32).toInt()
