/*
 * Runs the mapper as a Step on the input and wraps the result in an actor node. A full success
 * gives a ResolveActorNode; a partial result gives a PartialActorNode, whose widget is null when
 * there is no content.
 */
package app.layout

import android.support.v4.media.session.b_2
import app.mapping.Mapper
import app.mapping.Step
import app.request.LayoutInput
import app.request.MapPartial
import app.request.MapSuccess

internal object SuspendMapper {
    /**
     * The cast throws ClassCastException when source is not a Step.
     */
    suspend fun transform(source: Mapper, input: LayoutInput) = when (val result = (source as Step).process(input)) {
        is MapSuccess -> ResolveActorNode(
            widget = b_2.f(result.content, input.context, 1),
            currentResult = result
        )

        is MapPartial -> PartialActorNode(
            widget = result.content?.let { b_2.f(it, input.context, 1) },
            currentResult = result
        )
    }
}
