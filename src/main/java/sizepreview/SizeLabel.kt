package sizepreview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize

/** A preview's content that names its size, "width x height" in dp (app/deviceinfo ContentLambda kind 22). */
class SizeLabel(private val size: DpSize, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { Text("${size.width.value.toInt()} x ${size.height.value.toInt()}") } as (Composer, Int) -> Unit)(composer, changed)
}
