package app.icons

import com.garrerex.R

/**
 * The frame drawables of the player kinds' screens (declared nowhere; written from app/media/controls WidgetIconLambda,
 * which tints the one it picks black and stretches it behind the screen): [corner] is the corner's share of the side
 * and [key] the value the caller derives from the screen's packed size. One placeholder frame serves every pick (the
 * compiled frames are missing art).
 */
object IconResources {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun resourceFor(corner: Float, key: Int): Int = R.drawable.player_screen_frame
}
