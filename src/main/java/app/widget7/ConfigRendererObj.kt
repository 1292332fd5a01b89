package app.widget7

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The data of the placeholder widget that asks to be configured.
 */
@Parcelize
@Serializable
data class ConfigRendererObj(val name: String) : WidgetData, Parcelable
