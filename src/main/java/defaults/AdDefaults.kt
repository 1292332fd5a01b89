package defaults

import kotlin.time.Duration.Companion.minutes

/** The ads' defaults where remote config gives none. */
object AdDefaults {
    /** The shortest time between two app-open ads (a guess: no file gives the value). */
    val openAdMinIntervalMillis: Long = 30.minutes.inWholeMilliseconds
}
