package layouts

import com.garrerex.R

/**
 * The player buttons' click layouts by tint (PlayerIconButton's index: one digit for each of red,
 * green and blue, 0..999). The pre-tinted layouts themselves are in no file; every index holds the
 * one plain click layout, whose view R.id.player_button takes the click (its ripple is not tinted).
 */
val tintLayoutIds: IntArray = IntArray(1000) { R.layout.player_tint_button }
