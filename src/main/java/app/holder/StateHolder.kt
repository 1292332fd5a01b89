package app.holder

import app.data.DataSource
import frame.api.FrameItem

/**
 * The frames' repository (written from its callers: LambdaDispatcher kind 22 makes it, a Koin
 * single, from the DataSource): every frame, page after page until the API says a page is the last.
 */
class StateHolder(private val dataSource: DataSource) {
    suspend fun loadFrames(): List<FrameItem> {
        val frames = ArrayList<FrameItem>()
        var page = 0
        do {
            val response = dataSource.frames(page++)
            frames += response.content
        } while (!response.last && !response.empty)
        return frames
    }
}
