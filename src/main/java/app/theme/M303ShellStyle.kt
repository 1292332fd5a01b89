/*
 * Wraps one Int so it can be serialized by kotlinx.serialization and parceled; writeToParcel
 * writes only that Int, and CREATOR reads it back to rebuild the value.
 */
package app.theme

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class M303ShellStyle(val value: Int) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(value)
  companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<M303ShellStyle> {
          override fun createFromParcel(parcel: Parcel) = M303ShellStyle(parcel.readInt())
          override fun newArray(size: Int) = arrayOfNulls<M303ShellStyle>(size)
      }
  }
}
