/*
 * Lets Coil load a FrameItem by turning its url string into a Uri; options are ignored.
 */
package app.photoframe

import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options
import coil3.toUri
import frame.api.FrameItem

/**
 * 相框数据映射器
 *
 * 将FrameItem映射为图片地址Uri
 */
object FrameDataMapper : Mapper<FrameItem, Uri> {
    override fun map(data: FrameItem, options: Options): Uri {
        return data.url.toUri()
    }
}
