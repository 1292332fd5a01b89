/*
 * Draws one of four variants of the same placement icon, picked by index. Each variant fills its
 * space, and a click calls AlignmentOptionAction with the context, the icon size and that
 * variant's own index. The variants differ only in scaling: 0 is mirrored at 40%, 1 is mirrored at
 * 60%, 2 is at 80% and 3 is at full size.
 */
package app.widget16

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import com.garrerex.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun ThemedIconContent(
    index: Int, scope: CoroutineScope, context: Context, iconSize: Int
) {
    // An index outside 0 to 3 matches no branch and draws nothing.
    when (index) {
        0 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 0) }
            val mod = Modifier.fillMaxSize().clickable(onClick = onClick)
            Icon(
                painterResource(R.drawable.ic_placement_option),
                null,
                mod.scale(-1f,1f).scale(0.4f,0.4f)
            )
        }
        2 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 2) }
            val mod = Modifier.fillMaxSize().clickable(onClick = onClick)
            Icon(
                painterResource(R.drawable.ic_placement_option),
                null,
                  mod.scale(0.8f,0.8f)
            )
        }
        3 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 3) }
            val mod = Modifier.fillMaxSize().clickable(onClick = onClick)
            Icon(
                painterResource(R.drawable.ic_placement_option),
                null,
                 mod
            )
        }
        1 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 1) }

            // Here the mirror comes before clickable rather than on the icon, but with the later
            // 0.6 scale the icon is still drawn mirrored at 60%.
            val mod = Modifier.fillMaxSize().scale(-1f,1f).clickable(onClick = onClick)
            Icon(
                painterResource(R.drawable.ic_placement_option),
                null,
                mod.scale(0.6f,0.6f)
            )
        }
    }

}
