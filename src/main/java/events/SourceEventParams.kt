package events

/**
 * An analytics event's parameters: where the paywall was opened from, under "source" (the key is
 * a guess, as the editor's events name it). [kind] tells the merged lambda's callers apart; every
 * kind the paywall uses fills the same parameter.
 */
class SourceEventParams(private val source: String?, private val kind: Int) : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) {
        params["source"] = source.toString()
    }
}
