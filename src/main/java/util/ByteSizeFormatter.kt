package util

import androidx.compose.ui.graphics.vector.ImageVector

/** A cache that R8 merged here: the back arrow that LambdaDispatcher kind 1 builds once. */
object ByteSizeFormatter {
    var arrowBack: ImageVector? = null
}
