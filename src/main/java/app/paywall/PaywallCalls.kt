/*
 * Lets Java code run composables inside its own composition. Each helper wraps one composable call
 * in a lambda, casts it to a function of composer and changed int, and calls it with the given
 * composer and 0, so the call lands in the caller's current group and its value comes back. All of
 * them must be called while that composer is composing. PurchaseButtonLabel uses stringRes and
 * collectState to pick its text from the view model's offering, and PurchaseClickAction launches
 * the purchase on a click.
 */
@file:JvmName("PaywallCalls")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.paywall

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.PurchaseViewModel
import app.option.Failure
import com.revenuecat.purchases.models.SubscriptionOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Kotlin callers for PaywallKt2's pre-compiled lines, which call composables with the composer as an
 * argument (Kotlin lets no code do that): each hands the call to the composable it stands for.
 */

@Suppress("UNCHECKED_CAST")
fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? =
    (@Composable { LocalViewModelStoreOwner.current } as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)

/**
 * The key and factory are null, so the owner's store hands back the same instance of modelClass on
 * every call, and the extras reach the default factory.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> viewModelOf(modelClass: KClass<T>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): T =
    (@Composable { viewModel(modelClass, owner, null, null, extras) } as (Composer, Int) -> T)(composer, 0)

/**
 * The composer comes first here, unlike the other helpers.
 */
@Suppress("UNCHECKED_CAST")
fun stringRes(composer: Composer, id: Int): String =
    (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)

/**
 * Arrays are erased, so a null element gets through the cast and reaches the formatter as is.
 */
@Suppress("UNCHECKED_CAST")
fun formatStringRes(id: Int, args: Array<Any?>, composer: Composer): String =
    (@Composable { stringResource(id, *(args as Array<Any>)) } as (Composer, Int) -> String)(composer, 0)

/**
 * The State starts at flow.value and is updated by a collector tied to this composition; reading
 * its value makes the reader recompose on change.
 */
@Suppress("UNCHECKED_CAST")
fun <T> collectState(flow: StateFlow<T>, composer: Composer): State<T> =
    (@Composable { flow.collectAsState() } as (Composer, Int) -> State<T>)(composer, 0)

/**
 * Spacer takes its whole size from modifier.
 */
@Suppress("UNCHECKED_CAST")
fun spacer(modifier: Modifier, composer: Composer) =
    (@Composable { Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)

/**
 * onDraw takes the DrawScope as a parameter rather than a receiver, so the lambda passes this
 * along.
 */
@Suppress("UNCHECKED_CAST")
fun canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer) =
    (@Composable { Canvas(modifier) { onDraw(this) } } as (Composer, Int) -> Unit)(composer, 0)

/**
 * With Color.Unspecified as tint, material3 Icon applies no colour filter.
 */
@Suppress("UNCHECKED_CAST")
fun icon(image: ImageVector, description: String?, modifier: Modifier, tint: Color, composer: Composer) =
    (@Composable { Icon(image, description, modifier, tint) } as (Composer, Int) -> Unit)(composer, 0)

/**
 * border and content are named because elevation comes between colors and border in Card's
 * parameters and keeps its default.
 */
@Suppress("UNCHECKED_CAST")
fun card(modifier: Modifier, shape: Shape, colors: CardColors, border: BorderStroke?, content: @Composable ColumnScope.() -> Unit, composer: Composer) =
    (@Composable { Card(modifier, shape, colors, border = border, content = content) } as (Composer, Int) -> Unit)(composer, 0)

/**
 * The RowScope receiver and the inner composer are passed to the ComposableLambda by hand.
 */
@Suppress("UNCHECKED_CAST")
fun button(onClick: () -> Unit, modifier: Modifier, content: ComposableLambda, composer: Composer) =
    (@Composable { Button(onClick, modifier) { content.invoke(this, currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)

/**
 * The ColumnScope receiver picks the overload whose default animations expand and shrink
 * vertically.
 */
@Suppress("UNCHECKED_CAST")
fun animatedVisibility(scope: ColumnScope, visible: Boolean, content: ComposableLambda, composer: Composer) =
    (@Composable { scope.AnimatedVisibility(visible) { content.invoke(this, currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)

/**
 * The buy button's click (app/paywall PurchaseDispatchLambda's kind 0, a merged class that is not
 * built): buys the chosen offer from [activity], [from] naming where the paywall was opened.
 */
class PurchaseClickAction(
    val scope: CoroutineScope,
    val viewModel: PurchaseViewModel?,
    val activity: Activity,
    val from: String?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The !! operators throw on the click itself when viewModel or from is null, before any
        // coroutine starts.
        scope.launch(block = PurchaseCoroutine(viewModel!!, activity, from!!))
    }
}

/**
 * The buy button's label (app/compose2 LambdaDispatcher's kind 2, a merged class that is not
 * built): "Continue", or the free-trial label when the chosen offer's first phase is free.
 */
class PurchaseButtonLabel(val viewModel: PurchaseViewModel) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body runs unless bits 0 and 4 of changed read 0x10, as with changed = 16, and the
        // composer is skipping; otherwise skipToGroupEnd keeps the last output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // This is the default label, and only a free first phase replaces it.
            var label = stringRes(composer, 2131820990)
            val result = collectState(viewModel.offering, composer).value
            // Each branch opens a group with its own key, so the slot table can tell the null and
            // non-null paths apart between compositions.
            if (result == null) {
                composer.startReplaceGroup(-469148323)
            } else {
                composer.startReplaceGroup(-469148322)
                if (result is Failure) {
                    val phase = (result.error as SubscriptionOption).pricingPhases.firstOrNull()
                    val price = phase?.price
                    // A missing phase or price keeps the default label; only exactly 0 micros
                    // counts as free.
                    if (price != null && price.amountMicros == 0L) {
                        composer.startReplaceGroup(1060313402)
                        label = stringRes(composer, 2131820957)
                    } else {
                        composer.startReplaceGroup(1055642508)
                    }
                    // This closes whichever inner group was opened just above.
                    composer.endReplaceGroup()
                }
            }
            // This closes the outer group opened in either branch, so the groups stay balanced on
            // every path.
            composer.endReplaceGroup()
            (@Composable { Text(label, style = MaterialTheme.typography.labelLarge) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** A layout's measure policy that Compose builds in a composable (columnMeasurePolicy, rowMeasurePolicy). */
@Suppress("UNCHECKED_CAST")
fun measurePolicyOf(composer: Composer, policy: @Composable () -> MeasurePolicy): MeasurePolicy =
    (@Composable { policy() } as (Composer, Int) -> MeasurePolicy)(composer, 0)
