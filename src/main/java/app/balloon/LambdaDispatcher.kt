/*
 * Implements a single Function1 whose behaviour is fixed at construction by kind, so one class can
 * act as many different one-argument lambdas. Each branch casts its argument to the type it
 * expects and then mutates it, reads a field from it, or returns a constant; a wrong argument type
 * throws ClassCastException. Several kinds behave identically. The graphics-layer kinds turn
 * clipping off. The player kinds return true, a float constant or the target package. The
 * character kinds test for '-', 'T' or 't', ':' or a decimal digit.
 */
package app.balloon

import androidx.compose.ui.graphics.GraphicsLayerScope
import photo.model.SimplePhotoList
import player.bean.CommonPlayerBean
import app.widget7.WidgetData

// Runs one of several small lambdas, chosen by kind.
class LambdaDispatcher(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch returns, so the when never falls through. Any kind outside 0 to 28, including
     * negatives, takes the else branch and turns clipping off like kinds 0 to 5 and 26 to 28.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            6 -> {
                // The cast result is discarded. It only makes the call fail with
                // ClassCastException when the argument is not a CommonPlayerBean, before returning
                // true.
                p1 as CommonPlayerBean
                return true
            }

            7 -> {
                return 2.2f
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as CommonPlayerBean
                return it.targetPkg
            }

            9 -> {
                return 1.0f
            }

            10 -> {
                // The same cast-only check for WidgetData, after which the predicate always
                // answers false.
                p1 as WidgetData
                return false
            }

            11 -> {
                p1 as WidgetData
                return false
            }

            12 -> {
                p1 as CommonPlayerBean
                return true
            }

            13 -> {
                return 2.2f
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as CommonPlayerBean
                return it.targetPkg
            }

            15 -> {
                p1 as CommonPlayerBean
                return true
            }

            16 -> {
                return 2.2f
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as CommonPlayerBean
                return it.targetPkg
            }

            18 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as SimplePhotoList
                return it.frame.cornerRadius
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as SimplePhotoList
                val size = it.frame.frameSize
                // Prefers the frame's pixel size as a float ratio, so 1080 by 1920 gives 0.5625.
                // Without a frame size it falls back to ratioX divided by ratioY.
                return if (size != null) {
                    size.width.toFloat() / size.height
                } else {
                    it.ratioX / it.ratioY
                }
            }

            20 -> {
                return (p1 as Char) == '-'
            }

            21 -> {
                return (p1 as Char) == '-'
            }

            22 -> {
                val c = p1 as Char
                return (c == 'T') || (c == 't')
            }

            23 -> {
                return (p1 as Char) == ':'
            }

            24 -> {
                return (p1 as Char) == ':'
            }

            25 -> {
                val it = p1 as Char
                // ':' directly follows '9' in ASCII, so this range accepts exactly '0' through
                // '9'.
                return ((it >= '0') && (it < ':'))
            }

            26 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            27 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            28 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as GraphicsLayerScope
                scope.clip = false
                return Unit
            }
        }
    }
}
