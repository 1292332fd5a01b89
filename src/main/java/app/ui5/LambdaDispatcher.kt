/*
 * Bundles many unrelated two-argument function bodies into one Function2 and picks the body by the
 * kind value fixed at construction. Compose content bodies take a Composer and changed flags and
 * call shouldExecute. They then either draw something (a rounded surface, a cached back-arrow
 * icon, a one-line label, or a delegated render) or skip to the group end. Saver bodies turn a
 * MutableState, DrawerState or TopAppBarState into a saveable value, fold bodies walk a
 * CoroutineContext to find, count or activate ThreadContextElement entries, intrinsic bodies
 * forward to an IntrinsicMeasurable, and one body maps a JSONObject to a License. Each body casts
 * its arguments to the types it expects, so a mismatched pair for a kind throws
 * ClassCastException.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.CacheDirs
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import kotlin.coroutines.CoroutineContext
import coroutines.FoldState
import kotlinx.coroutines.ThreadContextElement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.layout.IntrinsicMeasurable
import licenses.License
import androidx.compose.foundation.layout.size
import org.json.JSONObject
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextOverflow
import util.ByteSizeFormatter

/**
 * kind is the only state held, so two instances with the same kind behave the same way on every
 * call.
 */
class LambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * arity is accepted and dropped; only kind reaches the primary constructor and affects
     * behavior.
     */
    constructor(arity: Int, kind: Int) : this(kind)

    /**
     * Each branch returns from inside the when, so control reaches the code after it only for a
     * kind that no branch matches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits of changed decide whether skipping is allowed: with changed = 2 the
            // first argument is false and the composer may skip, while changed = 0, 1 or 3 passes
            // true and forces execution; bit 0 is also passed on as the flags argument.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              (@Composable {
                // Surface content is read from ViewModelHolder each time this body runs, so
                // whatever that shared field holds at that moment is drawn.
                Surface(
                shape = RoundedCornerShape(10),
                content = ViewModelHolder.surfaceContent,
              )
              } as (Composer, Int) -> Unit)(composer, 0)
            } else {
              // Skipping still has to move the composer past this group so that the next sibling
              // lines up with its own slots.
              composer.skipToGroupEnd()
            }
            return Unit
          }
            1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              // The icon is drawn at 24 dp, the same as its default size and its 24 by 24
              // viewport, so the path is shown unscaled.
              val modifier = Modifier.size(24.dp)
              // Built once, then reused from the cache
              val icon = ByteSizeFormatter.arrowBack ?: ImageVector.Builder(
                name = "Filled.ArrowBack",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
              ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                      // Traces a left-pointing arrow: the shaft runs from x = 20 to x = 7.83
                      // between y = 11 and y = 13, and the relative step of -8, +8 from (12, 4)
                      // puts the head's tip at (4, 12).
                      moveTo(20.0f, 11.0f)
                      horizontalLineTo(7.83f)
                      lineToRelative(5.59f, -5.59f)
                      lineTo(12.0f, 4.0f)
                      lineToRelative(-8.0f, 8.0f)
                      lineToRelative(8.0f, 8.0f)
                      lineToRelative(1.41f, -1.41f)
                      lineTo(7.83f, 13.0f)
                      horizontalLineTo(20.0f)
                      verticalLineToRelative(-2.0f)
                      close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                  )
              }.build().also {
                // The cache is a field on ByteSizeFormatter, so every dispatcher of kind 1 shares
                // the one vector once it is set.
                ByteSizeFormatter.arrowBack = it
              }
              (@Composable {
                Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = modifier,
              )
              } as (Composer, Int) -> Unit)(composer, 0)
            } else {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            2 -> {
            val composer = p1 as Composer
            // p2 is only cast and not read; the render below gets a fixed flag value instead of
            // the caller's flags.
            p2 as Int
            ViewModelHolder.render(
              composer = composer,
              changed = 1 // updateChangedFlags(1), which is internal to Kotlin callers and gives 1
            )
            return Unit
          }
            3 -> {
            p1 as SaverScope
            val it = p2 as MutableState<*>
            // A null state value is saved as the string "null", so the saved value is never null.
            return it.value ?: "null"
          }
            4 -> {
            // Counts ThreadContextElement elements with a twist. With a start of 0, the first match
            // returns the element itself. A later match finds a non-Int accumulator, treats it as
            // 1 and returns 2, then 3, and so on. Other elements pass the accumulator on
            // unchanged.
            val acc = p1
            val element = p2 as CoroutineContext.Element
            return if (element is ThreadContextElement<*>) {
              val current = acc as? Int ?: 1
              if (current == 0) element else current + 1
            } else {
              acc
            }
          }
            5 -> {
            val context = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // Keeps the first ThreadContextElement found; later elements never replace a non-null
            // accumulator.
            return context ?: if (element is ThreadContextElement<*>) element else null
          }
            6 -> {
            val result = p1 as FoldState
            val element = p2 as CoroutineContext.Element
            // Elements that are not ThreadContextElement leave result untouched, and the same
            // FoldState object is returned so the fold keeps filling one pair of arrays.
            if (element is ThreadContextElement<*>) {
              // The value and the element are both stored at the index read before the increment,
              // so the two arrays stay paired. The arrays must have a slot for every ThreadContextElement
              // element, or the write throws.
              val value = element.updateThreadContext(result.context)
              val index = result.index
              result.values[index] = value
              result.index = index + 1
              result.elements[index] = element
            }
            return result
          }
            7 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // This body draws nothing: when execution is allowed it just returns, and otherwise it
            // only skips to the group end.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            8 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same shape as kind 7, with no content emitted either way.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            9 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              (@Composable {
                // The label text comes from a string resource looked up by id, and it is kept to
                // one line with an ellipsis when too long.
                stringResource(2131820652).also {
                Text(
                  text = it,
                  overflow = TextOverflow.Ellipsis,
                  softWrap = false,
                  maxLines = 1,
                  style = MaterialTheme.typography.labelLarge,
                )
              }
              } as (Composer, Int) -> Unit)(composer, 0)
            } else {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            10 -> {
            val composer = p1 as Composer
            p2 as Int
            // p2 is ignored; CacheDirs.render always receives changed = 7, whatever flags the
            // caller passed.
            CacheDirs.render(
              composer = composer,
              changed = 7 // updateChangedFlags(7), which gives 7
            )
            return Unit
          }
            11 -> {
            val json = p1 as JSONObject
            val arrName = p2 as String
            // name uses getString, so a missing name throws JSONException, while the other fields
            // use optString and come back empty when absent; the section title comes from the
            // second argument, not from the JSON.
            return License(
              name = json.getString("name"),
              url = json.optString("url"),
              year = json.optString("year"),
              licenseId = json.optString("spdxId"),
              licenseText = json.optString("content"),
              sectionTitle = arrName,
            )
          }
            12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Kinds 12 through 22 repeat the empty body of kind 7.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            13 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            15 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            16 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            17 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Like the other empty bodies, this one only keeps the composer's group position
            // correct.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            18 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            19 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            20 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            21 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            22 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              composer.skipToGroupEnd()
            }
            return Unit
          }
            23 -> {
            val composer = p1 as Composer
            p2 as Int
            // The insets read is wrapped in a replace group, and the start and end calls must pair
            // so the groups stay balanced.
            composer.startReplaceGroup(-511854661)
            // Only the top and bottom system bar insets are kept; the left and right sides are
            // dropped.
            val insets = (@Composable { WindowInsets.systemBars.only(WindowInsetsSides.Vertical) } as (Composer, Int) -> WindowInsets)(composer, 0)
            composer.endReplaceGroup()
            return insets
          }
            24 -> {
            val node = p1 as IntrinsicMeasurable
            val size = p2 as Int
            // For width queries size is the available height, and for the height queries of kinds
            // 26 and 27 it is the available width; the measured value is returned unchanged.
            return node.minIntrinsicWidth(size)
          }
            25 -> {
            val node = p1 as IntrinsicMeasurable
            val size = p2 as Int
            return node.maxIntrinsicWidth(size)
          }
            26 -> {
            val node = p1 as IntrinsicMeasurable
            val size = p2 as Int
            return node.minIntrinsicHeight(size)
          }
            27 -> {
            val node = p1 as IntrinsicMeasurable
            val size = p2 as Int
            return node.maxIntrinsicHeight(size)
          }
            28 -> {
            p1 as SaverScope
            val it = p2 as DrawerState
            // Only currentValue is saved; other DrawerState data is not part of the saved value.
            return it.currentValue
          }
        }

        // Reached for any kind without a branch, including negative values and values above 28, so
        // a wrong kind ends up treated as a TopAppBarState saver.
        p1 as SaverScope
        val it = p2 as TopAppBarState
        // The three floats are saved in the order limit, offset, content offset, and reading them
        // back in any other order would mix them up.
        return listOf(
          it.heightOffsetLimit,
          it.heightOffset,
          it.contentOffset
        )
      }
}
