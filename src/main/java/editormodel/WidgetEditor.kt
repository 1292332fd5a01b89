package editormodel

import app.presets.BaseWidgetEditor

/** An editor as the pre-compiled editor bodies name it (app/deviceinfo ContentLambda kind 20). */
typealias WidgetEditor = BaseWidgetEditor<*>
