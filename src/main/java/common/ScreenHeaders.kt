package common

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import icons.IconContents

/** The headers of the destination screens (app/ui/screen ScreenContentRouter kinds 1-5, 8 and 11). */
object ScreenHeaders {

    /** The screen's navigation icon: a back arrow that runs [onBack]. */
    fun DefaultScreenHeader(onBack: () -> Unit, composer: Composer, changed: Int) {
        (@Composable { IconButton(onClick = onBack, content = IconContents.navigationIcon) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
