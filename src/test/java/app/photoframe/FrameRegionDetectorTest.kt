package app.photoframe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A frame's slots are its clear regions: large enough, off the edges, largest first. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameRegionDetectorTest {
    private fun frame(vararg holes: Rect) = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.GREEN)
        val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        holes.forEach { Canvas(this).drawRect(it, clear) }
    }

    @Test
    fun findsTheSlotsOfAFrame() {
        val wide = Rect(160, 20, 280, 280)
        val narrow = Rect(20, 20, 140, 200)
        // a hole smaller than a third of the frame, and an opening through the border, are no slots
        val result = FrameRegionDetector(frame(narrow, wide, Rect(145, 250, 155, 260), Rect(0, 220, 130, 290))).detect()
        assertEquals(listOf(wide, narrow), result.slots.map { it.bounds })
        assertEquals(4, result.regionCount)
    }
}
