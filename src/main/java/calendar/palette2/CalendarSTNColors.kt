/*
 * Holds seven Int colors for a calendar view; it is Parcelable and serialized by
 * CalendarSTNColorsSerializer, which requires all seven fields.
 */
package calendar.palette2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = CalendarSTNColorsSerializer::class)
@Parcelize
data class CalendarSTNColors(
    val dayColor: Int,//日期号数
    val dateColor: Int,//年月
    val bgColor: Int,//背景
    val weekColor: Int,//星期
    val normalColor: Int,//其它月天数
    val selectedColor: Int,//选中底色
    val selectedTextColor: Int,//选中当前日期文字的颜色
) : Parcelable
