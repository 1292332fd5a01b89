/*
 * Holds one page of frame items along with the paging figures: page number and size, totals, the
 * first, last and empty flags, and the sort details.
 */
package frame.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Like FrameItem, the serial name is fixed, so it does not follow this class's package or name.
 */
@Serializable
@SerialName("com.garrerex.widget.photo.api.response.FrameResponse")
@Parcelize
data class FrameResponse(
    val content: List<FrameItem>,
    val pageable: Pageable,
    val last: Boolean,
    val totalElements: Int,
    val totalPages: Int,
    val size: Int,
    val number: Int,
    val sort: Sort,
    val first: Boolean,
    val numberOfElements: Int,
    val empty: Boolean,
) : Parcelable
