package app.widget13

import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * Whether [data] of this kind is locked until paid (PayWidgetContent). No definition names its free
 * kinds or data, so every kind counts as paid and the lock stays in force until unlocked (a guess).
 */
fun WidgetContentDefinition.needsPay(data: WidgetData): Boolean = true
