package app.image.decode

import D1.h_2
import Ie.h_2 as OkioBuffer
import K4.r_2
import P4.f_2
import Y4.i_2
import Y4.m_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import artwork.ArtworkLoader
import artwork.ArtworkRequest
import com.google.android.gms.internal.measurement.z1
import java.nio.ByteBuffer
import t7.u0_2

/**
 * Only kind 0 to 3 pick a specific input type; any other kind treats data as a Drawable. The cast
 * in each branch throws ClassCastException if data does not match its kind.
 */
class ArtworkFetcher(
    val data: Any,
    val options: m_2,
    val kind: Int,
) : P4.d_2 {

    /**
     * Fixes kind 0, so data is always read as an ArtworkRequest.
     */
    constructor(data: ArtworkRequest, options: m_2) : this(data, options, 0)

    override suspend fun a(): Any? {
        return when (kind) {
            0 -> {
                val request = data as ArtworkRequest
                val size = request.size
                // An empty requested size yields the placeholder right away
                if (h_2.c(0L, a.a_2.b(size.width, size.height))) {
                    P4.e_2(r_2.d(EmptyArtwork.placeholder), false, N4.h_2.MEMORY)
                } else {
                    val bitmap = ArtworkLoader.load(options.a, request)
                    // A null bitmap gives the same placeholder as an empty size, so callers always
                    // get a result.
                    if (bitmap == null) {
                        P4.e_2(r_2.d(EmptyArtwork.placeholder), false, N4.h_2.MEMORY)
                    } else {
                        // Only a loaded bitmap is tagged DISK; every other branch reports MEMORY.
                        P4.e_2(K4.a_2(bitmap, false), false, N4.h_2.DISK)
                    }
                }
            }

            1 ->
                P4.e_2(
                    r_2.c(BitmapDrawable(options.a.resources, data as Bitmap)),
                    false,
                    N4.h_2.MEMORY,
                )

            2 -> {
                val frame = N4.r_2(
                    OkioBuffer().apply { r0(data as ByteArray) },
                    options.f,
                    null,
                )
                f_2(frame, null, N4.h_2.MEMORY)
            }

            3 -> {
                val buffer = data as ByteBuffer
                f_2(
                    N4.r_2(z1.m(P4.a_2(buffer)), options.f, N4.f_2(buffer)),
                    null,
                    N4.h_2.MEMORY,
                )
            }

            else -> {
                var drawable = data as Drawable
                // This flag also goes into the result at the end, so only rasterized drawables
                // pass true there.
                val isVector = drawable is VectorDrawable || drawable is M3.a_2
                // Vector drawables are rasterized to a bitmap for the requested size
                if (isVector) {
                    val bitmap = u0_2.q(
                        drawable,
                        i_2.a(options),
                        options.b,
                        options.c,
                        options.d == Z4.d_2.INEXACT,
                    )
                    drawable = BitmapDrawable(options.a.resources, bitmap)
                }
                P4.e_2(r_2.c(drawable), isVector, N4.h_2.MEMORY)
            }
        }
    }
}
