package widget.click

/**
 * 元素的点击动作列表 持有类
 *
 */
class ClickActionHolder(
    val first: x0.c_2?,
    val second: x0.c_2?,
    val onClick: () -> Unit,
)
