/*
 * Fills a node's background with a shape, then draws its content. Rectangle shapes, matched by
 * identity, are filled directly. Any other shape becomes an outline, cached with the size, layout
 * direction and shape it was built from, and rebuilt only when one of those changes. A rebuild
 * runs DeferredAction selector 0 under observeReads; that action leaves the outline in
 * pendingOutline, which draw takes and clears.
 */
package app.compose.draw

import drawscope.DrawingScope
import geometry.PackedSize
import graphics.Colors
import graphics.FillBrush
import graphics.GraphicsUtils
import graphics.ShapeOutline
import graphics.ShapeSpec
import modifier.ModifierNode
import node.DrawNode
import node.LayoutDrawScope
import node.NodeUtils
import node.ObserverNode
import node.SemanticsNode
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import unit.Direction

class BorderNode : ModifierNode(), DrawNode, ObserverNode, SemanticsNode {
    /**
     * Packed color; Colors.unspecified skips the solid fill.
     */
    var color: Long = 0L
    var brush: FillBrush? = null
    /**
     * Applied only to the brush fill.
     */
    var alpha: Float = 0f
    var shape: ShapeSpec? = null

    // Cache of the last outline and the inputs it was built from
    var lastSize: Long = 0L
    var lastLayoutDirection: Direction? = null
    var lastOutline: ShapeOutline? = null
    var lastShape: ShapeSpec? = null
    /**
     * Hand-off slot: DeferredAction writes it, and draw clears it right after reading.
     */
    var pendingOutline: ShapeOutline? = null

    override fun shouldAutoInvalidate(): Boolean = false

    override fun onReset() {
        // With lastShape null, the next draw with a non-null shape misses the cache and rebuilds
        // the outline; invalidateDraw requests that draw.
        lastSize = 9205357640488583168L // unspecified (packed NaN pair)
        lastLayoutDirection = null
        lastOutline = null
        lastShape = null
        NodeUtils.invalidateDraw(this)
    }

    override fun draw(scope: LayoutDrawScope) {
        // Identity check: a shape equal to rectangleShape but held in another instance takes the
        // outline path.
        if (shape === GraphicsUtils.rectangleShape) {
            // Rectangles are filled directly, without an outline
            if (!Colors.areEqual(color, Colors.unspecified)) {
                DrawingScope.drawRect(scope, color, 0L, 0L, 0f, null, null, 126)
            }
            val brush = brush
            if (brush != null) {
                DrawingScope.drawBrushRect(scope, brush, 0L, 0L, alpha, null, 118)
            }
        } else {
            // Obtain the outline for the given size and layout direction, using a cached value if possible
            val ia = scope.canvasScope
            val outline =
                if (PackedSize.areEqual(ia.getSize(), lastSize) &&
                    scope.getLayoutDirection() == lastLayoutDirection &&
                    lastShape == shape
                ) {
                    lastOutline!!
                } else {
                    NodeUtils.observeReads(this, DeferredAction(0, this, scope))

                    // Takes the new outline and empties the slot, so a later draw cannot pick up a
                    // stale one.
                    pendingOutline.also { pendingOutline = null }
                }
            lastOutline = outline
            lastSize = ia.getSize()
            lastLayoutDirection = scope.getLayoutDirection()
            lastShape = shape
            outline!!

            // Fill with the solid color
            if (!Colors.areEqual(color, Colors.unspecified)) GraphicsUtils.drawOutline(scope, outline, color)

            // Fill with the brush
            val brush = brush
            if (brush != null) GraphicsUtils.drawBrushOutline(scope, outline, brush, alpha, 56)
        }
        // Content is drawn after the fills, so it sits on top of them.
        scope.drawContent()
    }

    override fun applySemantics(receiver: SemanticsReceiver) {
        SemanticsProps.setShape(receiver, shape)
    }
}
