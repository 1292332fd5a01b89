package widget.click

import androidx.compose.runtime.internal.ComposableLambda

/**
 * 元素的点击动作列表 持有类
 *
 */
class ClickActionHolder(
    val label: ComposableLambda?,
    val icon: ComposableLambda?,
    val onClick: () -> Unit,
)
