package app.api

import frame.api.FrameResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The frames API (written from its callers: app/compose3 LambdaDispatcher kind 20 makes it with
 * Retrofit.create, kind 16 hands it to DataSource): pages of the photo-frame widget's frames, each
 * a FrameResponse of FrameItems. The path and the query names are a guess (Spring's page/size, as
 * the page's own fields are Spring Data's).
 */
interface ApiService {
    /** Page [page] (from 0) of the frames, [size] to a page. */
    @GET("frames")
    suspend fun getFrames(@Query("page") page: Int, @Query("size") size: Int): FrameResponse
}
