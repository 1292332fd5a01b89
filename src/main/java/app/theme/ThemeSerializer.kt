package app.theme

import kotlinx.serialization.KSerializer

/**
 * The serializer ThemeSerializers hands out (declared nowhere): the M303 widget's screen theme, its four-colour
 * M303ScreenPalette, serialized as M303ScreenPaletteSerializer does. Which class it serializes is a guess from its name.
 */
object ThemeSerializer : KSerializer<M303ScreenPalette> by M303ScreenPaletteSerializer
