/*
 * Wraps a plain card for a home-list slot: content draws it with TallCardStyle inside a Box scaled
 * to 95% on both axes, and mode 0 and every other mode draw it the same way.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

import homecard.CardContent

import plaincard.PlainCardData

import tallstyle.TallCardStyle

/**
 * 主列表卡片内容：将卡片主体缩放到 95% 绘制。
 */
class HomeListItemCardContent(
	private val fill: PlainCardData,
	private val contentPadding: LazyStaggeredGridState,
	private val mode: Int,
) {
	val content: @Composable BoxScope.() -> Unit = {
		when (mode) {
			0 -> Box(modifier = Modifier.scale(0.95f, 0.95f)) {
				CardContent(TallCardStyle, fill, contentPadding)
			}
			else -> Box(modifier = Modifier.scale(0.95f, 0.95f)) {
				CardContent(TallCardStyle, fill, contentPadding)
			}
		}
	}
}
