package app.widget13

import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * Whether [data] of this kind is locked until paid (PayWidgetContent). No definition names its paid
 * kinds or data, so none is locked (a guess from the missing declarations).
 */
fun WidgetContentDefinition.needsPay(data: WidgetData): Boolean = false
