package app.log

import timber.log.Timber

/** The short log of app/widget3 FrameRenderer (declared nowhere), through the planted Timber trees. */
object L {
    fun w(message: String) = Timber.w(message)
}
