package app.core3

import ads.adapter.AdAdapterBase
import app.preference.Preference

internal object PreferenceSerializer : AdAdapterBase<Preference>(Preference::class) {
  /**
   * Returns a fresh Preference each time no stored data exists.
   */
  override val defaultValue: Preference
    get() = Preference()
}
