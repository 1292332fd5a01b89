package callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.ui.avatar.AdaAvatarSpec

/** The function types that app/ui/avatar AdaAvatarSpec names: a function of the widget's bean. */
typealias Function1 = (Any?) -> Any?

/** AdaAvatarSpec's default content: drawn for the spec at a size (its `{ size -> Cover(size) }`). */
typealias ComposableContent = @Composable AdaAvatarSpec.(DpSize) -> Unit
