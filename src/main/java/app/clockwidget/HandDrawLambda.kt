package app.clockwidget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ui.layout.ContentEntryList

class HandDrawLambda(
  private val pair: Pair<*, *>,
  private val kind: Int,
) : (Any) -> Unit {
  /**
   * Callers must pass a ContentEntryList for kind 0 and a DrawScope otherwise. The pair must hold
   * Numbers or a leading Color to match, or the casts throw.
   */
  override fun invoke(any: Any) {
    // Kind 0 fills a left/right box, any other kind paints the whole area in one color.
    when (kind) {
      0 -> {
        val box = any as ContentEntryList
        box.addContent(0.5, (pair.first as Number).toInt(), PageableCompanion.firstContent)
        box.addContent(0.5, (pair.second as Number).toInt(), PageableCompanion.secondContent)
      }
      else -> {
        val drawScope = any as DrawScope
        drawScope.drawRect(pair.first as Color)
      }
    }
  }
}
