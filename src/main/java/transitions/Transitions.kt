package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

// The screens' enter and exit transitions (app/widget14 ScreenLambda kinds 2-5, 10-13), declared nowhere in the build:
// a 300 ms scale on the Z axis with a fade through its last 65% (enter) or first 35% (exit).

/** Fades in after 105 ms while scaling up from 0.8 ([forward]) or down from 1.1. */
fun createEnterSpec(forward: Boolean): EnterTransition =
    fadeIn(tween(195, 105, LinearOutSlowInEasing)) + scaleIn(tween(300, 0, FastOutSlowInEasing), if (forward) 0.8f else 1.1f)

/** Fades out in 105 ms while scaling to 1.1 ([forward]) or 0.8. */
fun createExitSpec(forward: Boolean): ExitTransition =
    fadeOut(tween(105, 0, FastOutLinearInEasing)) + scaleOut(tween(300, 0, FastOutSlowInEasing), if (forward) 1.1f else 0.8f)
