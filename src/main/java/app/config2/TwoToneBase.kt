package app.config2

import adapters.ContentAdapter
import app.presets.BaseWidgetEditor
import lambdas.ComposableLambda

/**
 * Wraps twoToneContent in a restartable lambda and hands it to the editor as its content.
 */
abstract class TwoToneBase(
    widgetType: String,
    defaultsProvider: Function1<*, *>,
    twoToneContent: Function2<*, *, *>
) : BaseWidgetEditor(
    widgetType,
    defaultsProvider,
    ComposableLambda(ContentAdapter(twoToneContent, 6), true, -23836067)
)
