/*
 * Holds one widget editor in a read-only property.
 */
package app.widget

import app.presets.BaseWidgetEditor

class DetailHolder(val detail: BaseWidgetEditor<*>)
