package app.widget12

import app.presets.BaseWidgetEditor

/**
 * The editor setup that goes with a registered renderer.
 */
typealias RendererSetup = BaseWidgetEditor<*>
