@file:JvmName("PlayerLambdaCalls")

package app.media.controls

import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider

/**
 * Kotlin caller for PlayerLambda's Java, which cannot name Glance's Image (its JVM name holds a hyphen): [icon] drawn
 * over [modifier] at Image's default scale and no tint filter.
 */
fun image(icon: Icon, modifier: GlanceModifier, composer: Composer) =
    @Suppress("UNCHECKED_CAST")
    (@Composable { Image(ImageProvider(icon), null, modifier) } as (Composer, Int) -> Unit)(composer, 0)
