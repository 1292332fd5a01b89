/*
 * Works out a minimum and maximum height for any composable from a number of lines in a given text
 * style, so that it can be sized like a text field limited by minLines and maxLines. The style is
 * resolved against the layout direction and its typeface is looked up through the font family
 * resolver. Sample text of one line and of two lines is then measured, and the two heights give
 * the size of the first line and of each further line. The results are remembered and measured
 * again only when the density, the resolver, the style, the direction or the typeface changes.
 */
package app.palette2

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.EmptyTextReplacement
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.validateMinMaxLines
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Dp

// Limits the height to what minLines/maxLines lines of the given style need
fun Modifier.heightInLines(
    textStyle: TextStyle,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE
): Modifier = composed {
    validateMinMaxLines(minLines, maxLines)
    // With both defaults there is no bound to apply, so a plain Modifier is returned and nothing
    // is measured.
    if (minLines == 1 && maxLines == Int.MAX_VALUE) return@composed Modifier

    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current

    val resolvedStyle = remember(textStyle, layoutDirection) {
        resolveDefaults(textStyle, layoutDirection)
    }
    // resolve returns a State, and reading it through the delegate brings the typeface into the
    // keys of the measurements below, so they are redone when it changes.
    val typeface by remember(fontFamilyResolver, resolvedStyle) {
        fontFamilyResolver.resolve(
            resolvedStyle.fontFamily,
            resolvedStyle.fontWeight ?: FontWeight.Normal,
            resolvedStyle.fontStyle ?: FontStyle.Normal,
            resolvedStyle.fontSynthesis ?: FontSynthesis.All
        )
    }

    val firstLineHeight = remember(density, fontFamilyResolver, textStyle, layoutDirection, typeface) {
        computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver, EmptyTextReplacement, 1).height
    }
    val firstTwoLinesHeight = remember(density, fontFamilyResolver, textStyle, layoutDirection, typeface) {
        val twoLines = EmptyTextReplacement + "\n" + EmptyTextReplacement
        computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver, twoLines, 2).height
    }
    // The first line can be taller than later ones, so only the difference counts per extra line.
    // For example, heights of 24 px and 44 px give 20 px per line.
    val lineHeight = firstTwoLinesHeight - firstLineHeight

    // The height for n lines is the first line plus n−1 further lines. With the numbers above,
    // minLines 3 gives 24 + 2·20 = 64 px. Null means no bound and becomes Dp.Unspecified below.
    val minLinesHeight = if (minLines == 1) null else (minLines - 1) * lineHeight + firstLineHeight
    val maxLinesHeight = if (maxLines == Int.MAX_VALUE) null else (maxLines - 1) * lineHeight + firstLineHeight

    Modifier.heightIn(
        min = if (minLinesHeight != null) with(density) { minLinesHeight.toDp() } else Dp.Unspecified,
        max = if (maxLinesHeight != null) with(density) { maxLinesHeight.toDp() } else Dp.Unspecified
    )
}
