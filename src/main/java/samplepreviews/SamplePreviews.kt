package samplepreviews

import androidx.compose.runtime.Composable
import homepreviews.HomePreviews

/** Preview art that app/deviceinfo ContentLambda frames (nothing says what it showed): the same placeholder as HomePreviews. */
object SamplePreviews {
    @JvmField
    val content: @Composable () -> Unit = HomePreviews.compact
}
