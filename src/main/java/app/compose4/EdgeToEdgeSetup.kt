package app.compose4

import android.app.Activity
import android.os.Build
import android.view.View
import app.window.WindowHelper
import util.setEdgeToEdge

/**
 * mode 为 0 时让窗口内容延伸到系统栏下方，否则重绘 view（Balloon 的 viewProperty 失效回调）
 *
 * @param mode 执行的操作
 * @param view 所在窗口的视图
 */
internal class EdgeToEdgeSetup(
    private val mode: Int,
    private val view: View,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Throws ClassCastException if view.context is not an Activity.
                val window = (view.context as Activity).window
                window.setEdgeToEdge(false)
                // The navigation bar contrast call is only made on API 29 and above.
                if (Build.VERSION.SDK_INT >= 29) {
                    val window = (view.context as Activity).window
                    WindowHelper.disableNavBarContrast(window)
                }
                return Unit
            }
            // Balloon's view-property invalidator (com.skydoves.balloon.internals viewProperty), merged in here.
            else -> return view.invalidate()
        }
    }
}
