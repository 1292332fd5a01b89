package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The paywall scaffold's part that no file declares, written from paywallScaffoldContent's call: the
 * close button's icon.
 */
val closeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close")
}
