/*
 * Lets Coil load a calendar image. Each fetch renders the current month with CalendarRenderer at
 * 500 px wide, encodes the bitmap as PNG in memory, and returns the bytes through an okio Buffer
 * tagged as a memory source.
 */
package calendar

import android.graphics.Bitmap
import app.widget12.RendererRegistry
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import okio.Buffer
import okio.FileSystem
import java.io.ByteArrayOutputStream
import java.util.Calendar

class CalendarFetcher(
    private val style: CalendarStyle,
    options: Options
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val dataSource = Buffer()
        val outputSource = ByteArrayOutputStream()
        CalendarRenderer.renderCalendar(
            context = RendererRegistry.appContext,
            now = Calendar.getInstance(),
            style = style,
            width = 500
        ).compress(Bitmap.CompressFormat.PNG, 100, outputSource)

        // The PNG bytes are copied into the Buffer, which ImageSource then reads; PNG is lossless,
        // so the quality value 100 is ignored.
        dataSource.write(outputSource.toByteArray())

        return SourceFetchResult(
            source = ImageSource(
                source = dataSource,
                fileSystem = FileSystem.SYSTEM
            ),
            mimeType = null, dataSource = DataSource.MEMORY
        )
    }
}
