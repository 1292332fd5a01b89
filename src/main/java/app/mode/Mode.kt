package app.mode

/** An editor's mode; modes 0 and 1 have no details to show (CropperLayoutLambda kind 1). */
data class Mode(val value: Int) {
    companion object {
        /** The modes the selector offers. */
        val all: List<Mode> = listOf(Mode(0), Mode(1), Mode(2))
    }
}
