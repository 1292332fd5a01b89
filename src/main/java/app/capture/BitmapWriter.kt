package app.capture

import app.core3.CaptureData

/** What the share screen ([app.core3.Cap]) captures next: the widget and size the editor bar's share button kept. */
object BitmapWriter {
    @JvmStatic
    var captureData: CaptureData? = null
}
