package com.garrerex.widget.photo.model

/**
 * State of a load that a screen shows: ui.state LoadingState while it runs, ErrorState with the
 * throwable that ended it.
 */
abstract class ResultState
