/*
 * Holds one frame asset's metadata. It is serializable with kotlinx.serialization and Parcelable,
 * so one object can be decoded from a response and then passed between Android components.
 */
package frame.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is a fixed string, so moving or renaming this class keeps the serialized name
 * the same.
 */
@Serializable
@SerialName("com.garrerex.widget.photo.api.response.FrameItem")
@Parcelize
data class FrameItem(
    val id: String,    // ID
    val filename: String,    // 文件名
    val url: String,    // 地址
    val width: Int,    // 宽度
    val height: Int,    // 高度
    val size: Int,    // 文件大小
    val category: String,    // 分类
    val tags: String,    // 标签
    val minPhotos: Int,    // 最少照片数
    val maxPhotos: Int,    // 最多照片数
    val isPremium: Boolean,    // 是否为高级内容
    val createdAt: Long    // 创建时间
) : Parcelable
