package entries

import widget.WidgetEntry

/**
 * Resolves a widget entry (declared nowhere; written from app/ui/artwork SelectorLambda kind 7, which reads the
 * resolved entry's id): nothing tells of another entry to resolve to, so an entry resolves to itself (a guess).
 */
object EntryResolver {
    fun resolve(entry: WidgetEntry): WidgetEntry = entry
}
