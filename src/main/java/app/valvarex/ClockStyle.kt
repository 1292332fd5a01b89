package app.valvarex

/**
 * The kind of clock the editor's clock widget draws (written from its one caller, ClockContentTransition, which names FLIP).
 */
enum class ClockStyle {
    FLIP,
}
