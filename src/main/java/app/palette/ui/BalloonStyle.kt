/*
 * Widget definition for the balloon style. BaseWidget holds all behaviour; this class only
 * forwards its constructor arguments, and the companion supplies one shared default instance.
 */
package app.palette.ui

import player.bean.CommonPlayerBean
import kotlin.reflect.KClass
import sizes.WidgetSize
import app.widget7.WidgetData
import app.widget.base.BaseWidget

class BalloonStyle(
    id: String,
    defaultSettingsClass: KClass<*>,
    defaultSettings: WidgetData,
    applySettings: Function1<*, *>,
    name: WidgetSize,
    defaultSize: List<*>?,
    resizable: Boolean,
    description: Function1<*, *>,
    previewProvider: Function1<*, *>,
    template: Function3<*, *, *, *>,
    preview: Int
) : BaseWidget(
    id,
    defaultSettingsClass,
    defaultSettings,
    applySettings,
    name,
    defaultSize,
    resizable,
    description,
    previewProvider,
    template,
    preview
) {

    companion object {
        /**
         * Wires DispatchLambda targets 0, 1 and 2 into the applySettings, description and
         * previewProvider slots. Those targets return true, 2.2f and the bean's targetPkg.
         * BalloonContentLambda serves as the template.
         */
        @JvmField
        val DEFAULT_STYLE = BalloonStyle(
            "87137552",
            CommonPlayerBean::class,
            CommonPlayerBean("dd", "-1", false),
            DispatchLambda(0),
            WidgetSize.S4x2,
            null,
            false,
            DispatchLambda(1),
            DispatchLambda(2),
            BalloonContentLambda,
            448
        )
    }
}
