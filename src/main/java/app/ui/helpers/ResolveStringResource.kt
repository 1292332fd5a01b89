package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** The text of string resource [id] for a pre-compiled caller that hands its composer (Compose's stringResource). */
@Suppress("UNCHECKED_CAST")
fun resolveStringResource(composer: Composer, id: Int): String =
    (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)
