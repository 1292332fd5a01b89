/*
 * Provides three shared lambdas selected by kind: two pin an edge of a ConstrainScope to its
 * parent, and one builds a content transition.
 */
package app.editor3

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.constraintlayout.compose.ConstrainScope

class ClockLayoutSpecs(@JvmField val kind: Int): (Any?) -> Any?
{
	override fun invoke(arg: Any?): Any?
	{
		when (kind) {
			0 -> {
				val scope = arg as ConstrainScope
				scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
				return Unit
			}
			// Incoming content fades in and scales up from 0.92 over 220 ms after a 90 ms delay,
			// while outgoing content fades out in 90 ms.
			1 -> return (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)) togetherWith
					fadeOut(tween(90))
			else -> {
				val scope = arg as ConstrainScope
				scope.end.linkTo(scope.parent.end)
				return Unit
			}
		}
	}

	companion object
	{
		@JvmField val FIRST_EDGE_TO_PARENT = ClockLayoutSpecs(0)
		@JvmField val CONTENT_TRANSITION = ClockLayoutSpecs(1)
		@JvmField val SECOND_EDGE_TO_PARENT = ClockLayoutSpecs(2)
	}
}
