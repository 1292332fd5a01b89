package definitions

import app.theme3.WidgetSpec
import app.widget7.WidgetContentDefinition

/**
 * The album-art player kind (app/theme3 WidgetSpec.DEFAULT, "ed1abd80", 2x2), which app/albumart ScalarLambda tells
 * apart from the other player kinds (a fixed 300 dp preview width). A guess from that caller: the one kind of the
 * album-art folder's data, PlayerV02.
 */
val DefaultWidgetDefinition: WidgetContentDefinition
    get() = WidgetSpec.DEFAULT
