package app.widget16

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import G.O0_2
import f4.IconSet
import g5.WidgetRenderer
import app.widget10.A0_2
import kotlinx.coroutines.CoroutineScope

@Composable
fun ThemedIconContent(
    index: Int, scope: CoroutineScope, context: Context, iconSize: Int
) {
    // Indexes outside 0..3 draw nothing.
    when (index) {
        0 -> {
            // Each branch passes its own index to AlignmentOptionAction, so the click action
            // matches the icon drawn.
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 0) }
            val mod = O0_2.c.clickable(onClick = onClick)
            A0_2.b(
                WidgetRenderer.primaryIcon(),
                null,
                I0.g_2.j(I0.g_2.j(mod,-1f,1f),0.4f,0.4f)
            )
        }
        2 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 2) }
            val mod = O0_2.c.clickable(onClick = onClick)
            A0_2.b(
                IconSet.secondaryIcon(),
                null,
                  I0.g_2.j(mod,0.8f,0.8f)
            )
        }
        3 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 3) }
            val mod = O0_2.c.clickable(onClick = onClick)
            A0_2.b(
                IconSet.secondaryIcon(),
                null,
                 mod
            )
        }
        1 -> {
            val onClick = { app.widget16.AlignmentOptionAction(context, iconSize, 1) }

            // Unlike index 0, the -1f, 1f call comes before clickable, so the modifier order
            // differs.
            val mod = I0.g_2.j(O0_2.c,-1f,1f).clickable(onClick = onClick)
            A0_2.b(
                WidgetRenderer.primaryIcon(),
                null,
                I0.g_2.j(mod,0.6f,0.6f)
            )
        }
    }

}
