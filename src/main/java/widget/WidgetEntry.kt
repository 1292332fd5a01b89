package widget

/** An entry with an id (declared nowhere; written from app/ui/artwork SelectorLambda kind 7). */
interface WidgetEntry {
    val id: String
}
