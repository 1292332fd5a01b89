package app.data

import app.api.ApiService
import app.api.AppPrefs
import frame.api.FrameResponse

/**
 * The frames' data source (written from its callers: LambdaDispatcher kind 16 makes it from the
 * frames API and its preferences, kind 22 hands it to app.holder StateHolder): one page of frames
 * from the API.
 */
class DataSource(private val apiService: ApiService, private val appPrefs: AppPrefs) {
    /** Page [page] of the frames, [PAGE_SIZE] to a page. */
    suspend fun frames(page: Int): FrameResponse = apiService.getFrames(page, PAGE_SIZE)

    companion object {
        /** Frames asked for a page (a guess: no caller names a size). */
        const val PAGE_SIZE = 20
    }
}
