/*
 * Widget data holding only an id; DEFAULT uses the id common.
 */
package app.widget7

import kotlinx.serialization.Serializable

@Serializable
data class UnitIWData(
	val id:String
):WidgetData{
	companion object{
		@JvmField
		val DEFAULT = UnitIWData(
			"common"
		)
	}
}
