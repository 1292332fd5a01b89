/*
 * One callable class whose behaviour is chosen by kind. Most kinds cast the argument to an
 * expected type and store it in target. Some kinds call a function held in target, some install a
 * WidgetContentLambda as a Callbacks' firstHandler, and two launch a coroutine on the shared app
 * scope. Kinds that return Unit act only through side effects. Kind 1, kind 17 and unknown kinds
 * return a value. An argument of the wrong type for its kind throws ClassCastException.
 */
package app.animation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class ValueSetterLambda(
    val target: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target.value as (Float) -> Unit).invoke(value as Float)
                Unit
            }

            // Returns the Float produced by the function stored in target.
            1 -> (target.value as (Float) -> Float).invoke(value as Float)
            2 -> {
                target.value = value as String
                Unit
            }

            3 -> {
                target.value = value as PaletteItem
                Unit
            }
            // Kinds 4 and 5 ignore the argument and launch a coroutine that receives target
            // itself.
            4 -> {
                AppScope.SHARED_INSTANCE.launch(block = InitialLoader(target, null))
                Unit
            }
            5 -> {
                AppScope.SHARED_INSTANCE.launch(block = PreloadCoroutine(target, null))
                Unit
            }
            6 -> {
                target.value = value as Boolean
                Unit
            }
            7 -> {
                target.value = value as WorldClockCity
                Unit
            }
            // Kinds 8, 13 and 26 differ only in the number given to WidgetContentLambda (10, 12,
            // 14), always with the same target.
            8 -> {
                (value as Callbacks).firstHandler = WidgetContentLambda(target, 10)
                Unit
            }
            9 -> {
                val choice = value as ThemeChoice
                // For example, useAlternate true stores choice.alternate, and false stores
                // choice.primary.
                target.value = if (choice.useAlternate) choice.alternate else choice.primary
                Unit
            }
            10 -> {
                target.value = value as List<String>
                Unit
            }

            11 -> {
                (target.value as (Any?) -> Unit).invoke(value)
                Unit
            }
            12 -> {
                target.value = value as String
                Unit
            }
            13 -> {
                (value as Callbacks).firstHandler = WidgetContentLambda(target, 12)
                Unit
            }
            // These kinds store the argument without a cast, so any value, null included, is
            // accepted.
            14, 15, 16 -> {
                target.value = value
                Unit
            }
            // Returns a new handle over target instead of Unit, and the argument is unused.
            17 -> DisposableEffectHandle(target, 9)
            18 -> {
                // Stores a new SizeValue built from the packed value, not the argument object.
                val current = (value as SizeValue).packedValue
                target.value = SizeValue(current)
                Unit
            }
            19, 20, 21, 22 -> {
                target.value = value as SimplePhotoList
                Unit
            }
            23 -> {
                (target.value as (SimplePhotoList) -> Unit).invoke(value as SimplePhotoList)
                Unit
            }
            24 -> {
                target.value = value as AnalogDial
                Unit
            }
            25 -> {
                target.value = value as AnalogHand
                Unit
            }
            26 -> {
                (value as Callbacks).firstHandler = WidgetContentLambda(target, 14)
                Unit
            }
            27 -> {
                // Like kind 18, this builds a new PaletteType from the argument's value.
                target.value = PaletteType((value as PaletteType).value)
                Unit
            }
            28 -> {
                target.value = value as AdsConfig
                Unit
            }
            else -> {
                // Any other kind treats the argument as an Int index into the list in target. An
                // out-of-range index throws IndexOutOfBoundsException.
                val index = value as Int
                (target.value as List<String>)[index]
            }
        }
    }
}
