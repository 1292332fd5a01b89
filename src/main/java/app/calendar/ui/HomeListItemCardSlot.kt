/*
 * Supplies a home-list slot for a themed card: content draws it with LargeCardStyle for mode 0 and
 * SmallCardStyle for any other mode, passing the grid state on to CardContent.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import homecard.CardContent

import largestyle.LargeCardStyle

import smallstyle.SmallCardStyle

import themedcard.ThemedCardData

/**
 * 主列表卡片内容：按模式选择卡片样式绘制。
 */
class HomeListItemCardSlot(
	private val fill: ThemedCardData,
	private val contentPadding: LazyStaggeredGridState,
	private val mode: Int,
) {
	val content: @Composable BoxScope.() -> Unit = {
		when (mode) {
			0 -> CardContent(LargeCardStyle, fill, contentPadding)
			else -> CardContent(SmallCardStyle, fill, contentPadding)
		}
	}
}
